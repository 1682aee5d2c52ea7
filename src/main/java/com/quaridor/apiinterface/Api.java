/*
 * Declares the Retrofit HTTP endpoints the app calls: mobile and pincode checks, registration,
 * products, license validation and payment records, content, events, media, profile image upload,
 * PMS master sync and restore, and an app version check. Callers build a Retrofit instance on
 * BASE_URL, or on BASE_URL plus "Product/" as ActivationPage does, then call create(Api.class).
 * Each method returns a Call that the caller enqueues. Most values travel as query parameters,
 * even on POST. Multipart methods put their bodies in parts named Content, Content1 and Content2.
 */
package com.quaridor.apiinterface;

import com.quaridor.AlterNativePayment.Payment.PaymentModel;
import com.quaridor.AlterNativePayment.Payment.ProductEligiblty;
import com.quaridor.model.AudioVideoModel;
import com.quaridor.model.BranchCode;
import com.quaridor.model.CheckAppVerResponse;
import com.quaridor.model.CheckMobile;
import com.quaridor.model.CityState;
import com.quaridor.model.EventModel;
import com.quaridor.model.ImageContentModel;
import com.quaridor.model.ImageViewModel;
import com.quaridor.model.LicenseActivate;
import com.quaridor.model.LicenseInfo;
import com.quaridor.model.PMSMasterRestoreResponse;
import com.quaridor.model.PMSMasterSyncAppToWebResponse;
import com.quaridor.model.PMSMasterSyncWebToAppResponse;
import com.quaridor.model.PMSSQLToPGResponse;
import com.quaridor.model.PayInfo;
import com.quaridor.model.ProductInfo;
import com.quaridor.model.RequestImage;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Api {
    /**
     * Relative paths below resolve against this base, and Retrofit's baseUrl rejects a base that
     * does not end in a slash.
     */
    String BASE_URL = "http://api.example/api/";
    /**
     * A second base URL on a separate host, next to BASE_URL.
     */
    String Alternat="http://licensepayment.example/licensepayment/";
    String ONLINE_BUY="data.aspx";

    /**
     * Sends the number along with the device brand, model, Android version and device id, plus the
     * product code, app version and a token.
     */
    @GET("Checkmobile")
    Call<CheckMobile> checkMobile(@Query("personalcontact") String mobile, @Query("imeino") String imeino, @Query("bg_device_brand") String rBrand, @Query("bg_device_model") String rModel, @Query("android_ver") String rVersion, @Query("device_mac") String deviceID, @Query("product_code") String productCode, @Query("app_vr") String appVersion, @Query("ftoken") String token);

    @GET("CheckPincode?")
    Call<CityState> checkpin(@Query("pincode") String mPin);

    @GET("CheckBranch?")
    Call<BranchCode> checkbranch(@Query("licbranchcode") String branch_code);

    /**
     * Every registration field goes as a query parameter, so this POST carries no request body.
     */
    @POST("RegisteredApp?")
    Call<LicenseInfo> demoRegister(@Query("customerid") String customerid, @Query("customername") String customername, @Query("personalcontact") String personalcontact, @Query("emailid") String emailid, @Query("pincode") String pincode, @Query("birthdate") String birthdate, @Query("licbranchcode") String licbranchcode, @Query("designation") String designation, @Query("stateid") String stateid, @Query("cityid") String cityid, @Query("branchid") String branchid, @Query("divisionid") String divisionid, @Query("imeino") String imeino, @Query("bg_device_brand") String rBrand, @Query("bg_device_model") String rModel, @Query("android_ver") String rVersion, @Query("device_mac") String deviceID, @Query("product_code") String productCode);

    @GET("Getproduct?")
    Call<ProductInfo> product_option(@Query("Autho_key") String authorization);

    /**
     * Resolves to Product/validatelicence when the caller's base URL ends in "Product/", as it
     * does in ActivationPage.
     */
    @POST("validatelicence?")
    Call<LicenseActivate> validateLicense(@Query("Autho_key") String authorization, @Query("key") String key, @Query("productcode") String productcode, @Query("customerid") String customerid);

    /**
     * Records a payment outcome: amount, order id, pay mode, bank reference, tracking number,
     * status, date and the raw gateway responses.
     */
    @POST("licence?")
    Call<PayInfo> licence(@Query("Autho_key") String authorization, @Query("customerid") String customerid, @Query("productcode") String productcode, @Query("amount") String amount, @Query("Orderid") String orderid, @Query("payMode") String paymode, @Query("bank_ref") String bankref, @Query("trackNO") String tracno, @Query("response") String response, @Query("ordStatus") String ordstatus, @Query("date") String date, @Query("getresponse") String getresponse
    );

    /**
     * Shares the "Content?" path with getAllImageContent below; the two differ only in their query
     * parameters and response model.
     */
    @GET("Content?")
    Call<ImageViewModel> content(@Query("parentid") String parentid, @Query("submenuid") String submenuid, @Query("customerid") String customerid, @Query("lang") String lang);

    @GET("PersonalizeContent?")
    Call<ImageViewModel> getPersonalisedContent(@Query("parentid") String parentid, @Query("submenuid") String submenuid, @Query("customerid") String customerid, @Query("eventid") String eventid, @Query("lang") String lang);

    @GET("Content?")
    Call<ImageContentModel> getAllImageContent(@Query("Autho_key") String Key, @Query("customerid") String customerid, @Query("edate") String edate);

    /**
     * encoded = true makes Retrofit insert Email without percent-encoding it, so the caller must
     * pass an already encoded value. Call<Object> leaves Gson to produce an untyped result.
     */
    @POST("CheckOtp?")
    Call<Object> checkotp(@Query("otp") String otp, @Query("mobile_no") String mobile, @Query(value = "Email", encoded = true) String email);

    @GET("Event?")
    Call<EventModel> getEvent(@Query("parentid") String parentid, @Query("submenuid") String submenuid);

    @GET("AudioVideo?")
    Call<AudioVideoModel> audiovideo(@Query("Contentfor") String singleAudio, @Query("Contenttype") String datatype);

    /**
     * The image part carries its own form-data name and filename headers; the description goes in
     * the "Content" part.
     */
    @Multipart
    @POST("CustomerProfile")
    Call<RequestImage> postImage(@Part MultipartBody.Part image, @Part("Content") RequestBody description);

    /**
     * Combines query parameters with a multipart body, and the String "Content" part is converted
     * by whatever converter the caller registers (Gson in ActivationPage).
     */
    @Multipart
    @POST("Product")
    Call<PaymentModel> paymetmodel(@Query("customerid") int customer_id, @Query("Orderid") String orderid, @Query("ordStatus") String response, @Query("productcode") Integer productcode, @Query("amount") String amount, @Part("Content") String array);

    /**
     * Posts to the same "Product" path as paymetmodel, using query names exactly as the server
     * expects them, including "produtcode".
     */
    @POST("Product")
    Call<ProductEligiblty> producteligiblity(@Query("customerid") Integer customer_id, @Query("produtcode") Integer productcode, @Query("price") String price, @Query("qty") Integer qty);

    @GET("PMSMaster/RestorePMS")
    Call<PMSMasterRestoreResponse> restorePMSMaster(@Query("customerid") int customer_id);

    @GET("PMSMaster/webtoapp")
    Call<PMSMasterSyncWebToAppResponse> syncWebToAppPMSMaster(@Query("customerid") int customer_id, @Query("date") String date);

    /**
     * Uploads three request bodies in one multipart POST: master data as Content, transactions as
     * Content1 and the where data as Content2.
     */
    @Multipart
    @POST("PMSMaster/SaveCustomer")
    Call<PMSMasterSyncAppToWebResponse> syncAppToWebPMSMaster(@Part("Content") RequestBody master, @Part("Content1") RequestBody transactions, @Part("Content2") RequestBody where);


    @POST("PMSMaster/sqltopg")
    Call<PMSSQLToPGResponse> getPmsSqlToPgToAppRestore(@Query("customerid") int customerId);

    /**
     * Looks up the app version record for a numeric product id.
     */
    @GET("chkappver")
    Call<CheckAppVerResponse> checkAppVer(@Query("productid") int productId);
}
