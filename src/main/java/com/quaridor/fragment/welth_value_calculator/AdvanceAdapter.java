/*
 * Binds each wealth calculator ticket to a row of year, income, expense and balance, and lets a
 * row be edited in a dialog. On Update, the dialog writes the parsed values into the ticket and
 * calls recalculate. recalculate reloads the stored tickets, carries income, growth, expense and
 * inflation changes forward to later years, and recomputes each year's balance and its value
 * compounded to retirement. It then stores the list and the grand total, dismisses the dialog and
 * notifies the hosting activity through updateListener. For this reason, the dialog field set by
 * displayEditDialog must exist before recalculate runs.
 */
package com.quaridor.fragment.welth_value_calculator;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quaridor.R;

import java.util.ArrayList;

public class AdvanceAdapter extends RecyclerView.Adapter<AdvanceAdapter.MyViewHolder> {

    Context context;
    SharedPrefs prefs;
    ArrayList<Ticket> tickets = new ArrayList<>();
    Dialog dialog;
    updateListener listener;

    public AdvanceAdapter(Context context, ArrayList<Ticket> tickets) {
        this.context = context;
        this.tickets = tickets;
        prefs = SharedPrefs.getInstance(context);
        // The cast makes it a rule that the context implements updateListener, as AdvanceActivity
        // does; any other context throws ClassCastException here.
        this.listener=(updateListener)context;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        EditText edt_year, edt_amount, edt_expense, edt_balance;
        ImageView ic_edit;

        public MyViewHolder(View view) {
            super(view);
            edt_year = view.findViewById(R.id.edt_year);
            edt_amount = view.findViewById(R.id.edt_amount);
            edt_expense = view.findViewById(R.id.edt_expense);
            edt_balance = view.findViewById(R.id.edt_balance);
            ic_edit = view.findViewById(R.id.ic_edit);
        }
    }


    @Override
    public AdvanceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_row_welth_calculator, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdvanceAdapter.MyViewHolder holder, int position) {
        final Ticket ticket = tickets.get(position);
        holder.edt_year.setText("" + ticket.getId());
        holder.edt_amount.setText("" + ticket.getIncome());
        holder.edt_expense.setText("" + ticket.getExpense());
        holder.edt_balance.setText("" + ticket.getBalance());

        // Each bind attaches a new listener that captures this row's ticket, so a recycled view
        // edits the ticket it currently shows.
        holder.ic_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("year clicked", "" + ticket.getId());
                displayEditDialog(ticket);
            }
        });

    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    /**
     * Takes the edited ticket and works on a list reloaded from prefs, matching entries by id.
     * Each of the four passes below runs only when its field differs from the stored one.
     */
    public void recalculate(Ticket responseTicket) {

        ArrayList<Ticket> ticketlist = prefs.getTickets();
        //income change
        for (int i = 0; i < ticketlist.size(); i++) {
            // Later years are rebuilt from the previous year's income and growth. With income
            // 100000 and growth 10, the next year becomes 100000 + round(10000) = 110000, then
            // 121000. The first step uses the edited year's stored growth. If growth changed too,
            // the growth pass below recomputes these incomes with the new rate.
            if (ticketlist.get(i).getId() == responseTicket.getId() && ticketlist.get(i).getIncome() != responseTicket.getIncome()) {
                Log.e("check", "income change");
                ticketlist.get(i).setIncome(responseTicket.getIncome());
                prefs.setAnnualIncome("" + responseTicket.getIncome());
                double amount = 0;
                for (int j = i + 1; j < ticketlist.size(); j++) {
                    double growth = ticketlist.get(j - 1).getGrowth();
                    long income;
                    amount = ticketlist.get(j - 1).getIncome() + Math.round(ticketlist.get(j - 1).getIncome() * growth / 100);
                    income = (int) amount;
                    ticketlist.get(j).setIncome((int) income);
                    ticketlist.get(j).setGrowth(responseTicket.getGrowth());
                }
            }
        }

        //growth rate change
        for (int i = 0; i < ticketlist.size(); i++) {
            // Growth is compared with compareTo. A growth change alone rebuilds every later income
            // from the previous one at the new rate and copies that rate to each later year.
            if (ticketlist.get(i).getId() == responseTicket.getId() && ticketlist.get(i).getGrowth().compareTo(responseTicket.getGrowth()) != 0) {
                Log.e("check", "growth change");
                ticketlist.get(i).setGrowth(responseTicket.getGrowth());
                prefs.setGrowth("" + responseTicket.getGrowth());
                long amount = 0;
                for (int j = i + 1; j < ticketlist.size(); j++) {
                    double growth = responseTicket.getGrowth();
                    amount = ticketlist.get(j - 1).getIncome() + Math.round(ticketlist.get(j - 1).getIncome() * growth / 100);
                    ticketlist.get(j).setIncome((int) amount);
                    ticketlist.get(j).setGrowth(responseTicket.getGrowth());
                }
            }
        }
        for (int i = 0; i < ticketlist.size(); i++) {
            Ticket t = ticketlist.get(i);
            Log.e("value", "" + t.getId() + "--" + t.getIncome() + "--" + t.getGrowth() + "--" + t.getExpense() + "--" + t.getBalance() + "--" + t.getSaving());

        }
        //expense change
        for (int i = 0; i < ticketlist.size(); i++) {
            // Expenses get the same forward rebuild, using the previous year's inflation: an
            // expense of 50000 at 6 gives 53000 the next year, then 56180.
            if (ticketlist.get(i).getId() == responseTicket.getId() && ticketlist.get(i).getExpense() != responseTicket.getExpense()) {
                ticketlist.get(i).setExpense(responseTicket.getExpense());
                prefs.setAnnualExpense("" + responseTicket.getExpense());
                Log.e("check", "expense change");
                double amount = 0;
                for (int j = i + 1; j < ticketlist.size(); j++) {
                    double inflation = ticketlist.get(j - 1).getInflation();
                    long expense;

                    amount = ticketlist.get(j - 1).getExpense() + Math.round(ticketlist.get(j - 1).getExpense() * inflation / 100);
                    expense = (int) amount;
                    ticketlist.get(j).setExpense((int) expense);
                    ticketlist.get(j).setInflation(responseTicket.getInflation());
                }
            }
        }
        //inflation change
        for (int i = 0; i < ticketlist.size(); i++) {
            // An inflation change alone recomputes every later expense at the new rate and stores
            // that rate on each later year.
            if (ticketlist.get(i).getId() == responseTicket.getId() && ticketlist.get(i).getInflation().compareTo(responseTicket.getInflation()) != 0) {
                Log.e("check", "inflation change");
                ticketlist.get(i).setInflation(responseTicket.getInflation());
                prefs.setInflation("" + responseTicket.getInflation());
                long amount = 0;
                for (int j = i + 1; j < ticketlist.size(); j++) {
                    double inflation = responseTicket.getInflation();
                    amount = ticketlist.get(j - 1).getExpense() + Math.round(ticketlist.get(j - 1).getExpense() * inflation / 100);
                    ticketlist.get(j).setExpense((int) amount);
                    ticketlist.get(j).setInflation(responseTicket.getInflation());
                }
            }
        }

        // Balance is recomputed for every year after all four passes, so it reflects whichever
        // fields changed. A year whose expense is above its income gets a negative balance.
        for (int i = 0; i < ticketlist.size(); i++) {
            double bal = ticketlist.get(i).getIncome() - ticketlist.get(i).getExpense();
            ticketlist.get(i).setBalance((int) bal);
        }
        double hfactor;
        // Interest, retirement age and age are read as stored strings and must parse as numbers,
        // or the parse throws before anything is saved.
        double interest = Double.parseDouble(prefs.getInterest());
        double savingVal;
        for (int i = 0; i < ticketlist.size(); i++) {
            savingVal = ticketlist.get(i).getBalance();
            int time = Integer.parseInt(prefs.getRetirementAge()) - Integer.parseInt(prefs.getAge());
            // compound the year's balance up to retirement
            hfactor = Math.pow((1 + interest / 100), (time - i));
            // With interest 8, time 3 and i 0, a balance of 10000 becomes 10000 × 1.08³ ≈
            // 12597.12, which the int cast truncates to 12597. Once i exceeds time, the exponent
            // is negative and the balance is discounted instead.
            savingVal *= hfactor;
            ticketlist.get(i).setSaving((int) savingVal);
        }
        for (int i = 0; i < ticketlist.size(); i++) {
            Ticket t = ticketlist.get(i);
            Log.e("value", "" + t.getId() + "--" + t.getIncome() + "--" + t.getGrowth() + "--" + t.getExpense() + "--" + t.getBalance() + "--" + t.getSaving());
        }
        // The grand total sums the already truncated per-year savings, and is then itself cut to
        // an int.
        double grandTotal = 0;
        for (int i = 0; i < ticketlist.size(); i++) {
            grandTotal += ticketlist.get(i).getSaving();
        }
        int grand_total = (int) grandTotal;
        Log.e("grandTotal", "" + grand_total);
        prefs.setGrandtotal("" + grand_total);
        // The tickets are stored before the listener fires, because onUpdated in AdvanceActivity
        // rebuilds its adapter from prefs.getTickets().
        prefs.setTickets(ticketlist);
        dialog.dismiss();
        // The string passed is the total with a suffix; AdvanceActivity does not read it.
        listener.onUpdated(grand_total + "sh");

    }

    /**
     * Builds a new dialog for the given ticket on each call and keeps it in the dialog field,
     * which recalculate later dismisses. The fields are prefilled from the ticket, with the saving
     * field showing income minus expense.
     */
    public void displayEditDialog(final Ticket t) {
        // custom dialog
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.edit_dialog_welth);

        TextView txt_title = dialog.findViewById(R.id.txt_year);
        txt_title.setText("Year " + t.getId());
        final EditText edt_income = dialog.findViewById(R.id.edt_income);
        edt_income.setText("" + t.getIncome());
        final EditText edt_growth = dialog.findViewById(R.id.edt_growth);
        edt_growth.setText("" + t.getGrowth());
        final EditText edt_expense = dialog.findViewById(R.id.edt_expense);
        edt_expense.setText("" + t.getExpense());
        final EditText edt_inflation = dialog.findViewById(R.id.edt_inflation);
        edt_inflation.setText("" + t.getInflation());
        final EditText edt_saving = dialog.findViewById(R.id.edt_saving);
        edt_saving.setText("" + (t.getIncome() - t.getExpense()));
        Button btn_update = dialog.findViewById(R.id.btn_update);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);


        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation stops at the first blank field, in the order income, growth, expense,
                // inflation, saving, and shows a toast and focuses that field.
                if (edt_income.getText().toString().trim().equals("")) {
                    Toast.makeText(context, "Enter your annual income.", Toast.LENGTH_SHORT).show();
                    edt_income.requestFocus();
                } else if (edt_growth.getText().toString().trim().equals("")) {
                    Toast.makeText(context, "Enter growth rate.", Toast.LENGTH_SHORT).show();
                    edt_growth.requestFocus();
                } else if (edt_expense.getText().toString().trim().equals("")) {
                    Toast.makeText(context, "Enter your annual expense.", Toast.LENGTH_SHORT).show();
                    edt_expense.requestFocus();
                } else if (edt_inflation.getText().toString().trim().equals("")) {
                    Toast.makeText(context, "Enter inflation rate.", Toast.LENGTH_SHORT).show();
                    edt_inflation.requestFocus();
                } else if (edt_saving.getText().toString().trim().equals("")) {
                    Toast.makeText(context, "Enter your amount end year.", Toast.LENGTH_SHORT).show();
                    edt_saving.requestFocus();
                } else {
                    // Blank fields are rejected above, and non-numeric text is reported with a
                    // toast. Income and expense must be whole numbers, while growth
                    // and inflation may have decimals.
                    int income;
                    double growth;
                    int expense;
                    double inflation;
                    try {
                        income = Integer.parseInt(edt_income.getText().toString().trim());
                        growth = Double.parseDouble(edt_growth.getText().toString().trim());
                        expense = Integer.parseInt(edt_expense.getText().toString().trim());
                        inflation = Double.parseDouble(edt_inflation.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "Enter valid numbers.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The entered values are written straight into the ticket bound to the row
                    // before recalculate compares it with the reloaded list.
                    t.setIncome(income);
                    t.setGrowth(growth);
                    t.setExpense(expense);
                    t.setInflation(inflation);
                    t.setIncome(income);
                    recalculate(t);
                }


            }
        });

        dialog.show();
    }

    /**
     * Implemented by the activity that hosts the adapter; the constructor casts its context to
     * this type.
     */
    public interface updateListener{
        void onUpdated(String update);
    }
}
