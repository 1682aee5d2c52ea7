/*
 * Static helpers with no shared state that the screens call for small, separate jobs. They check
 * the device (network, installed packages, permissions, screen width), show toasts and dialogs,
 * turn images into bytes and back, and map the server's section and colour names to keys and
 * resources. Each method uses only its arguments and the Android services reached through the
 * given context, so the methods can be called in any order.
 */
package com.quaridor.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.quaridor.R;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;

/**
 * Static helpers shared by the screens and adapters.
 */
public class Util {

    public static boolean isNetworkEnabled(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which counts as offline; a
        // network that exists but has not finished connecting also gives false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * No-connection alert with a single OK button.
     */
    public static void showAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(Constant.APP_NAME);
        builder.setIcon(R.drawable.launcge_icon);
        builder.setMessage("No Internet Connection !!! \n\nPlease Connect To The Internet And Try Again.");
        // The only button cancels the dialog. With setCancelable(false) below, the back key does
        // not close it, so the user must press OK.
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Shows the full-screen loader in the given dialog, or dismisses it when isShow is false.
     */
    public static void showLoderDialog(Dialog dialog, Context context, boolean isShow) {
        if (isShow) {
            // The layout is set on every show, so the caller can show, dismiss and show the same
            // Dialog again; the caller passes that same instance with isShow false to hide it.
            dialog.setContentView(R.layout.linear_loader_dialog);
            ImageView ivLoader = dialog.findViewById(R.id.ivLoader);
            // Glide ties this load to the given context's lifecycle.
            Glide.with(context).load(R.drawable.loader).into(ivLoader);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Closes the stream if there is one; a failure to close is only logged.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * PNG bytes of the bitmap, as read back by byteToBitmap.
     */
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and byteToBitmap gets the same
        // pixels back.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Decodes image bytes; null when they are not a readable image.
     */
    public static Bitmap byteToBitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            // getPackageInfo throws NameNotFoundException when the package is not found, and that
            // is the only path to false.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Key of the knowledge-count field that belongs to a section name, or "" when the section
     * has no count.
     */
    public static String sectionNameKey(String sectionName) {
        // The match is exact and case-sensitive against the Constant section names. For example,
        // Constant.News gives "news", while any other name, including one that differs only in
        // case, gives "".
        switch (sectionName) {
            case Constant.Concepts:
                return "concept";
            case Constant.Mix_Plan:
                return "mixplan";
            case Constant.M_Classroom:
                return "mclass";
            case Constant.News:
                return "news";
            case Constant.Articles:
                return "articles";
            case Constant.LIC_Plans:
                return "plans";
            case Constant.LIC_Circulars:
                return "circulars";
            default:
                return "";
        }
    }

    /**
     * Colour resource for a section colour name.
     */
    public static int getSectionColor(String sectionColor) {
        // Only these seven upper-case names are known. "GREEN" maps to R.color.prospect_green,
        // while "green" or any other text falls back to R.color.colorPrimary. The result is a
        // resource id, such as statusBarColor takes.
        switch (sectionColor) {
            case "RED":
                return R.color.red;
            case "YELLOW":
                return R.color.yellow;
            case "ORANGE":
                return R.color.orange;
            case "BLUE":
                return R.color.blue;
            case "VIOLET":
                return R.color.violet;
            case "GREEN":
                return R.color.prospect_green;
            case "RED BLOOD":
                return R.color.red_blood;
            default:
                return R.color.colorPrimary;
        }
    }

    public static void statusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // The window paints the status bar colour only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
        // and the translucent-status flag cleared, so both flags change before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * The number in the text, or 0 when it is not a whole number.
     */
    public static int checkInt(String value) {
        try {
            // "42" gives 42, while "4.5", "", a value outside the int range and null all throw
            // NumberFormatException and give 0, so a result of 0 can also mean the text was
            // unreadable.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Grid columns that fit the screen width at 100dp per column.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: 1080 pixels at density 3.0 is 360dp, which gives 3 columns; the cast truncates,
        // so a screen narrower than 100dp gives 0.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (dpWidth / 100);
    }

    /**
     * True when READ_PHONE_STATE is granted; otherwise asks for it and returns false.
     */
    public static boolean isReadPhonePermissionGranted(Activity activity, Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The user's answer arrives later in the activity's onRequestPermissionsResult under
        // Constant.permission_READ_PHONE_STATE, so false here means "asked, awaiting answer", not
        // a refusal.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, Constant.permission_READ_PHONE_STATE);
        return false;
    }

    public static boolean isValidEmail(String email) {
        // matches() requires the whole string to be an address; extra text around one fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }
}
