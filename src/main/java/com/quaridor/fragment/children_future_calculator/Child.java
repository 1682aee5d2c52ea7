/*
 * Holds one child's entry for the children-future calculator as plain mutable text, plus a numeric
 * id and a boolean flag. Apart from the identity fields, the data comes in eleven triples of
 * expense, inflation and calculated strings, each with its own getter and setter. ChildAdapter and
 * ChildrenFutureResultActivity read the name, date of birth and age for display. They also add up
 * the eleven calculated values with Double.parseDouble, so whatever fills an instance must put
 * parseable numeric text into every calculated field before those screens run.
 */
package com.quaridor.fragment.children_future_calculator;

/**
 * No constructor is declared, so Java's default one is used: every String starts as null, id as 0
 * and saved as false until a setter or a direct field write changes them. The fields have package
 * access, so other classes in this package can write them without going through the setters.
 */
public class Child {

    /**
     * Plain int with no generation or uniqueness check in this class; setId keeps whatever value
     * it is given.
     */
    int id;
    /**
     * Name, extra reason, date of birth, age and gender are free text with no format check.
     * ChildAdapter shows name, date and age by string concatenation, so a null here appears on
     * screen as the word null.
     */
    String child_name;
    String extra_expense_reason;
    String child_dob;
    String child_age;
    String child_gender;

    /**
     * Each stage below follows the same pattern of three strings: an expense, an inflation and a
     * calculated value. The calculated member is the one summed in ChildAdapter.onBindViewHolder
     * and ChildrenFutureResultActivity.calculateResult, where Double.parseDouble turns it into a
     * number. A null there throws NullPointerException, and text such as "" or "12,000" throws
     * NumberFormatException, which stops the row bind or the result screen.
     */
    String jr_sixteen_expense;
    String jr_sixteen_inflation;
    /**
     * First of the eleven summed calculated fields. For example, "1000.5" here and "2000" in
     * another calculated field, with the rest "0", give that child a total of 3000.5.
     */
    String jr_sixteen_calculated;
    String jr_seventeen_expense;
    String jr_seventeen_inflation;
    String jr_seventeen_calculated;
    String grad_eighteen_expense;
    String grad_eighteen_inflation;
    String grad_eighteen_calculated;
    String grad_nineteen_expense;
    String grad_nineteen_inflation;
    String grad_nineteen_calculated;
    String grad_twenty_expense;
    String grad_twenty_inflation;
    String grad_twenty_calculated;
    String post_tone_expense;
    String post_tone_inflation;
    String post_tone_calculated;
    String post_ttwo_expense;
    String post_ttwo_inflation;
    String post_ttwo_calculated;
    String post_tthree_expense;
    String post_tthree_inflation;
    String post_tthree_calculated;
    String post_tfour_expense;
    String post_tfour_inflation;
    String post_tfour_calculated;
    /**
     * Despite its different prefix, this triple's calculated value is part of the same eleven-term
     * sum as the stage fields above it.
     */
    String other_tfive_expense;
    String other_tfive_inflation;
    String other_tfive_calculated;
    /**
     * The marriage triple is the last of the eleven, and both summing sites include its calculated
     * value.
     */
    String marriage_expense;
    String marriage_inflation;
    String marriage_calculated;

    /**
     * Has no getter or setter in this class, so only code in the same package can read or write it
     * directly.
     */
    boolean saved;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getExtra_expense_reason() {
        return extra_expense_reason;
    }

    public void setExtra_expense_reason(String extra_expense_reason) {
        this.extra_expense_reason = extra_expense_reason;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getChild_dob() {
        return child_dob;
    }

    public void setChild_dob(String child_dob) {
        this.child_dob = child_dob;
    }

    public String getChild_age() {
        return child_age;
    }

    public void setChild_age(String child_age) {
        this.child_age = child_age;
    }

    public String getChild_gender() {
        return child_gender;
    }

    public void setChild_gender(String child_gender) {
        this.child_gender = child_gender;
    }

    public String getJr_sixteen_expense() {
        return jr_sixteen_expense;
    }

    public void setJr_sixteen_expense(String jr_sixteen_expense) {
        this.jr_sixteen_expense = jr_sixteen_expense;
    }

    public String getJr_sixteen_inflation() {
        return jr_sixteen_inflation;
    }

    public void setJr_sixteen_inflation(String jr_sixteen_inflation) {
        this.jr_sixteen_inflation = jr_sixteen_inflation;
    }

    /**
     * Returns the stored text with no parsing or default, so a null stored by the setter reaches
     * the callers' Double.parseDouble unchanged.
     */
    public String getJr_sixteen_calculated() {
        return jr_sixteen_calculated;
    }

    /**
     * Stores the reference as given, with no validation. This is where numeric text has to go in
     * for the sums elsewhere to succeed.
     */
    public void setJr_sixteen_calculated(String jr_sixteen_calculated) {
        this.jr_sixteen_calculated = jr_sixteen_calculated;
    }

    public String getJr_seventeen_expense() {
        return jr_seventeen_expense;
    }

    public void setJr_seventeen_expense(String jr_seventeen_expense) {
        this.jr_seventeen_expense = jr_seventeen_expense;
    }

    public String getJr_seventeen_inflation() {
        return jr_seventeen_inflation;
    }

    public void setJr_seventeen_inflation(String jr_seventeen_inflation) {
        this.jr_seventeen_inflation = jr_seventeen_inflation;
    }

    public String getJr_seventeen_calculated() {
        return jr_seventeen_calculated;
    }

    public void setJr_seventeen_calculated(String jr_seventeen_calculated) {
        this.jr_seventeen_calculated = jr_seventeen_calculated;
    }

    public String getGrad_eighteen_expense() {
        return grad_eighteen_expense;
    }

    public void setGrad_eighteen_expense(String grad_eighteen_expense) {
        this.grad_eighteen_expense = grad_eighteen_expense;
    }

    public String getGrad_eighteen_inflation() {
        return grad_eighteen_inflation;
    }

    public void setGrad_eighteen_inflation(String grad_eighteen_inflation) {
        this.grad_eighteen_inflation = grad_eighteen_inflation;
    }

    public String getGrad_eighteen_calculated() {
        return grad_eighteen_calculated;
    }

    public void setGrad_eighteen_calculated(String grad_eighteen_calculated) {
        this.grad_eighteen_calculated = grad_eighteen_calculated;
    }

    public String getGrad_nineteen_expense() {
        return grad_nineteen_expense;
    }

    public void setGrad_nineteen_expense(String grad_nineteen_expense) {
        this.grad_nineteen_expense = grad_nineteen_expense;
    }

    public String getGrad_nineteen_inflation() {
        return grad_nineteen_inflation;
    }

    public void setGrad_nineteen_inflation(String grad_nineteen_inflation) {
        this.grad_nineteen_inflation = grad_nineteen_inflation;
    }

    public String getGrad_nineteen_calculated() {
        return grad_nineteen_calculated;
    }

    public void setGrad_nineteen_calculated(String grad_nineteen_calculated) {
        this.grad_nineteen_calculated = grad_nineteen_calculated;
    }

    public String getGrad_twenty_expense() {
        return grad_twenty_expense;
    }

    public void setGrad_twenty_expense(String grad_twenty_expense) {
        this.grad_twenty_expense = grad_twenty_expense;
    }

    public String getGrad_twenty_inflation() {
        return grad_twenty_inflation;
    }

    public void setGrad_twenty_inflation(String grad_twenty_inflation) {
        this.grad_twenty_inflation = grad_twenty_inflation;
    }

    public String getGrad_twenty_calculated() {
        return grad_twenty_calculated;
    }

    public void setGrad_twenty_calculated(String grad_twenty_calculated) {
        this.grad_twenty_calculated = grad_twenty_calculated;
    }

    public String getPost_tone_expense() {
        return post_tone_expense;
    }

    public void setPost_tone_expense(String post_tone_expense) {
        this.post_tone_expense = post_tone_expense;
    }

    public String getPost_tone_inflation() {
        return post_tone_inflation;
    }

    public void setPost_tone_inflation(String post_tone_inflation) {
        this.post_tone_inflation = post_tone_inflation;
    }

    public String getPost_tone_calculated() {
        return post_tone_calculated;
    }

    public void setPost_tone_calculated(String post_tone_calculated) {
        this.post_tone_calculated = post_tone_calculated;
    }

    public String getPost_ttwo_expense() {
        return post_ttwo_expense;
    }

    public void setPost_ttwo_expense(String post_ttwo_expense) {
        this.post_ttwo_expense = post_ttwo_expense;
    }

    public String getPost_ttwo_inflation() {
        return post_ttwo_inflation;
    }

    public void setPost_ttwo_inflation(String post_ttwo_inflation) {
        this.post_ttwo_inflation = post_ttwo_inflation;
    }

    public String getPost_ttwo_calculated() {
        return post_ttwo_calculated;
    }

    public void setPost_ttwo_calculated(String post_ttwo_calculated) {
        this.post_ttwo_calculated = post_ttwo_calculated;
    }

    public String getPost_tthree_expense() {
        return post_tthree_expense;
    }

    public void setPost_tthree_expense(String post_tthree_expense) {
        this.post_tthree_expense = post_tthree_expense;
    }

    public String getPost_tthree_inflation() {
        return post_tthree_inflation;
    }

    public void setPost_tthree_inflation(String post_tthree_inflation) {
        this.post_tthree_inflation = post_tthree_inflation;
    }

    public String getPost_tthree_calculated() {
        return post_tthree_calculated;
    }

    public void setPost_tthree_calculated(String post_tthree_calculated) {
        this.post_tthree_calculated = post_tthree_calculated;
    }

    public String getPost_tfour_expense() {
        return post_tfour_expense;
    }

    public void setPost_tfour_expense(String post_tfour_expense) {
        this.post_tfour_expense = post_tfour_expense;
    }

    public String getPost_tfour_inflation() {
        return post_tfour_inflation;
    }

    public void setPost_tfour_inflation(String post_tfour_inflation) {
        this.post_tfour_inflation = post_tfour_inflation;
    }

    public String getPost_tfour_calculated() {
        return post_tfour_calculated;
    }

    public void setPost_tfour_calculated(String post_tfour_calculated) {
        this.post_tfour_calculated = post_tfour_calculated;
    }

    public String getOther_tfive_expense() {
        return other_tfive_expense;
    }

    public void setOther_tfive_expense(String other_tfive_expense) {
        this.other_tfive_expense = other_tfive_expense;
    }

    public String getOther_tfive_inflation() {
        return other_tfive_inflation;
    }

    public void setOther_tfive_inflation(String other_tfive_inflation) {
        this.other_tfive_inflation = other_tfive_inflation;
    }

    /**
     * Read by both summing sites in the same way as the stage getters above.
     */
    public String getOther_tfive_calculated() {
        return other_tfive_calculated;
    }

    public void setOther_tfive_calculated(String other_tfive_calculated) {
        this.other_tfive_calculated = other_tfive_calculated;
    }

    public String getMarriage_expense() {
        return marriage_expense;
    }

    public void setMarriage_expense(String marriage_expense) {
        this.marriage_expense = marriage_expense;
    }

    public String getMarriage_inflation() {
        return marriage_inflation;
    }

    public void setMarriage_inflation(String marriage_inflation) {
        this.marriage_inflation = marriage_inflation;
    }

    /**
     * Last calculated getter. The summing code reads it after the other ten, so it adds the final
     * term to each child's total.
     */
    public String getMarriage_calculated() {
        return marriage_calculated;
    }

    /**
     * Like the other calculated setters, keeps the text unchecked; a non-numeric value only fails
     * later, when the totals are parsed.
     */
    public void setMarriage_calculated(String marriage_calculated) {
        this.marriage_calculated = marriage_calculated;
    }
}
