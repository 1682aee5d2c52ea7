/*
 * Holds the fixed values the app shares: intent extra keys and the values of the FROM extra,
 * section and option labels used as match text, the parent and sub-menu ids of the content menus,
 * and a few messages and registration values. Every member is a public static final String or int
 * set from a constant expression. javac therefore copies each value into every class that reads
 * it, and a changed value here has no effect on a class until that class is recompiled.
 */
package com.quaridor.utils;

/**
 * Shared constants: intent extra keys, section labels, menu ids and messages.
 */
public class Constant {

    // Intent extra keys
    public static final String DASHBOARD = "dashboard";
    /**
     * Extra keys are only names. Sender and receiver must put and get the same key with the same
     * type, because reading an int extra that was stored as a String gives the caller's default
     * value instead of an error.
     */
    public static final String PARENT_ID = "parent_id";
    public static final String SUB_MENU_ID = "sub_menu_id";
    public static final String SECTION_NAME = "section_name";
    public static final String SECTION_COLOR = "section_color";
    public static final String BASE_SECTION_NAME = "base_section_name";
    /**
     * FROM carries one of the four values in the next block. A receiver must compare them with
     * equals, since an extra that has passed through a Bundle is not the same String object as the
     * constant.
     */
    public static final String FROM = "from";
    public static final String POSITION = "position";
    public static final String EVENT_ID = "event_id";
    public static final String EVENT_LIST = "event_list";
    public static final String CONTENT_ID = "content_id";
    public static final String TO_SAVE = "to_save";
    public static final String IMAGE_URI = "image_uri";
    public static final String IMAGE_HEADING = "image_heading";
    public static final String NAME = "name";
    public static final String DESIGNATION = "designation";
    public static final String MOB = "mob";
    public static final String WEBSITE = "website";
    public static final String WHATSAPP_Check = "whatsapp_check";
    public static final String PDF_URL = "pdf_url";

    // Values of the FROM extra
    public static final String FROM_EVENT = "from_event";
    public static final String NON_FROM_EVENT = "non_from_event";
    public static final String FROM_SECTION = "from_section";
    public static final String FROM_SUB_SECTION = "from_sub_section";

    // Content languages, compared with the stored language of each row
    public static final String English = "English";
    public static final String Hindi = "Hindi";

    // Dashboard strip
    public static final String Recent_Update = "Recent Update";
    /**
     * These labels are matched as exact text, including spaces and capital letters. A change here
     * must be matched everywhere the same text is compared.
     */
    public static final String Knowledge_Centre = "Knowledge Centre";
    public static final String Daily_Motivation = "Daily Motivation";
    public static final String Personalised_Brochure = "Personalised Brochure";
    public static final String Greetings_Section = "Greetings Section";
    public static final String Leaders_Corner = "Leaders Corner";
    public static final String Sales_Calculator = "Sales Calculator";
    public static final String Prospect_Management = "Prospect Management";

    // Knowledge Centre and Personalised Brochure options. Mix_Plan_Knowledge is the grid name
    // that SubSectionChangeActivity matches as Mix_Plan, so both hold the same text.
    public static final String Concepts = "Concepts";
    public static final String Mix_Plan = "Mix Plan";
    public static final String Mix_Plan_Knowledge = "Mix Plan";
    public static final String M_Classroom = "M Classroom";
    public static final String News = "News";
    public static final String Articles = "Articles";
    public static final String Marketing_SMS = "Marketing SMS";
    public static final String LIC_Plans = "LIC Plans";
    public static final String LIC_Circulars = "LIC Circulars";
    public static final String LIC_VS_Others = "LIC VS Others";
    public static final String Digital_Card = "Digital Card";
    /**
     * The constant names are spelled with a z, but the stored text uses an s. Text such as
     * "Personalized Concepts" therefore does not equal these values.
     */
    public static final String Personalized_Concepts = "Personalised Concepts";
    public static final String Personalized_Greetings = "Personalised Greetings";
    public static final String My_Content = "My Content";

    // Concept and Mix Plan sub-options; the General variants all show as "General"
    public static final String Retirement = "Retirement";
    public static final String Children = "Children";
    public static final String HNI = "HNI";
    public static final String Health = "Health";
    public static final String General = "General";
    /**
     * General, General_Concept, General_Mix_Plan, Lic_General and General_Greet all hold
     * "General". A text comparison cannot tell them apart, and a switch with two of them as case
     * labels fails to compile with a duplicate label, so the section or parent id has to decide
     * which one is meant.
     */
    public static final String General_Concept = "General";
    public static final String General_Mix_Plan = "General";

    // LIC plan and circular sub-options
    public static final String Endownment_Plan = "Endownment Plan";
    public static final String Money_Back_Plan = "Money Back Plan";
    public static final String Children_Plan = "Children Plan";
    public static final String Single_Premium_Plan = "Single Premium Plan";
    public static final String Term_Insurance_Plan = "Term Insurance Plan";
    public static final String Health_Plan = "Health Plan";
    public static final String Pension_Plan = "Pension Plan";
    public static final String ULIP = "ULIP";
    public static final String Special_Plan = "Special Plan";
    public static final String Lic_General = "General";
    public static final String Underwriting = "Underwriting";
    public static final String Old_Circulars = "Old Circulars";

    // Marketing SMS sub-options
    public static final String Greeting_SMS = "Greeting SMS";
    public static final String Recruitment = "Recruitment";
    public static final String Reminders = "Reminders";
    public static final String Smart_Combo_Children = "Smart Combo Children";
    public static final String Smart_Combo_General = "Smart Combo General";
    public static final String Smart_Combo_HNI = "Smart Combo HNI";
    public static final String Smart_Combo_Retirement = "Smart Combo Retirement";

    // Leaders Corner options (Appreciation is shared with the greetings)
    public static final String Agency_Marketing = "Agency Marketing";
    public static final String Appreciation = "Appreciation";
    public static final String Success_Stories = "Success Stories";
    public static final String Sales_Tip = "Sales Tip";

    // Greeting categories
    public static final String Festivals = "Festivals";
    public static final String Birthday = "Birthday";
    public static final String Anniversary = "Anniversary";
    public static final String Occasions = "Occasions";
    public static final String Special_Days = "Special Days";
    public static final String Thank_you = "Thank You";
    public static final String General_Greet = "General";
    public static final String Appreciation_Greet = "Appreciation";
    /**
     * Reminders_Greet is "Reminder", without the final s, so it is not equal to Reminders. The
     * greeting label and the Marketing SMS label compare as different text.
     */
    public static final String Reminders_Greet = "Reminder";
    public static final String Emotions_Greet = "Emotions";
    public static final String Congratulation_Greet = "Congratulation";

    // Sales Calculator options
    public static final String Children_Future_Calculator = "Children Future Calculator";
    /**
     * Match on the value "Wealth Value Calculator", not on a spelling taken from the constant's
     * name.
     */
    public static final String Welth_Value_Calculator = "Wealth Value Calculator";
    public static final String Goal_Savings_Needed_Calculator = "Goal Savings Needed Calculator";
    public static final String Body_Mass_Index = "Body Mass Index";
    public static final String Recurring_Deposit = "Recurring Deposit";
    public static final String Fixed_Deposit = "Fixed Deposit";
    public static final String Doctor_Locators = "Doctor Locators";
    public static final String Branch_Locators = "Branch Locators";

    // Parent menu ids. Personalised concepts and greetings share the parent of their plain
    // section; the adapters tell them apart by the section they were opened from.
    public static final int Concept_ID = 1;
    public static final int Personalized_Concepts_ID = Concept_ID;
    public static final int M_Classroom_ID = 2;
    public static final int Mix_Plan_ID = 3;
    public static final int LIC_Plans_ID = 4;
    public static final int Leaders_Corner_ID = 5;
    public static final int Greetings_ID = 6;
    public static final int Personalized_Greetings_ID = Greetings_ID;
    public static final int Articles_ID = 7;
    public static final int LIC_CIRCULAR_ID = 8;
    public static final int News_ID = 9;
    /**
     * Parent ids 10, 11 and 12 equal the sub-menu ids Retirement_ID, Children_ID and HNI_ID. An id
     * means something only together with the key it was sent under, PARENT_ID or SUB_MENU_ID. For
     * example, 10 read as a parent names Marketing SMS, but read as a sub-menu it names the
     * Retirement concept.
     */
    public static final int Marketing_SMS_ID = 10;
    public static final int My_Content_ID = 11;
    public static final int DigitalCard_ID = 12;

    // Concept sub-menu ids
    public static final int Retirement_ID = 10;
    /**
     * Sub-menu ids use one numbering across every section. Apart from the alias
     * SmartCombo_General_ID, no two sub-menu constants share a value, so a sub-menu id on its own
     * identifies its option.
     */
    public static final int Children_ID = 11;
    public static final int HNI_ID = 12;
    public static final int Health_ID = 13;
    public static final int General_ID = 14;

    // Mix Plan (Smart Combo) sub-menu ids
    public static final int Mix_Retirement_ID = 15;
    public static final int Mix_Children_ID = 16;
    public static final int Mix_HNI_ID = 17;
    public static final int Mix_General_ID = 18;

    // Leaders Corner sub-menu ids
    public static final int Agency_Marketing_ID = 19;
    public static final int Appreciation_ID = 20;
    public static final int Success_Stories_ID = 21;
    public static final int Sales_Tip_ID = 22;
    public static final int Daily_Motivation_ID = 23;

    // Greeting sub-menu ids (parent Greetings_ID)
    public static final int Festivals_ID = 26;
    /**
     * The greeting ids start at 26, so 24 and 25 are assigned to no constant here. A new id placed
     * there will not collide with any existing one.
     */
    public static final int Birthday_ID = 27;
    public static final int Special_Days_ID = 28;
    public static final int Occasions_ID = 29;
    public static final int Thank_you_ID = 30;
    public static final int Anniversary_ID = 31;
    public static final int General_Greet_ID = 32;
    public static final int Appreciation_Greet_ID = 33;
    public static final int Reminder_greed_ID = 34;
    public static final int Emotions_greed_ID = 35;
    public static final int Congratulation_greed_ID = 36;

    // LIC plan sub-menu ids
    public static final int Endownment_Plan_id = 37;
    public static final int Money_Back_Plan_id = 38;
    public static final int Children_Plan_id = 39;
    public static final int Single_Premium_Plan_id = 40;
    public static final int Term_Insurance_Plan_ID = 41;
    public static final int Health_Plan_id = 42;
    public static final int Pension_Plan_id = 43;
    public static final int ULIP_id = 44;
    public static final int Special_Plan_ID = 45;
    public static final int Lic_General_ID = 46;

    // LIC circular sub-menu ids
    public static final int Endownment_Plan_Cir_ID = 47;
    public static final int Money_Back_Plan_Cir_ID = 48;
    public static final int Children_Plan_Cir_ID = 49;
    public static final int Single_Premium_Plan_Cir_ID = 50;
    public static final int Term_Insurance_Plan_Cir_ID = 51;
    public static final int Health_Plan_Cir_ID = 52;
    public static final int Pension_Plan_Cir_ID = 53;
    public static final int Underwriting_Cir_ID = 54;
    public static final int General_Cir_ID = 55;
    public static final int ULIP_Cir_ID = 56;
    public static final int Old_Circulars_Cir_ID = 57;

    // Marketing SMS sub-menu ids. Sub-menu 0 lists the birthday (27) and anniversary (31)
    // messages together; the smart combo tabs use the Mix Plan sub-menus.
    public static final int Greeting_SMS_ID = 0;
    public static final int Mix_General_ID_FOR_MARKETING_SMS = 58;
    public static final int Recruitment_ID = 59;
    public static final int Reminders_ID = 60;
    /**
     * SmartCombo_General_ID is Mix_General_ID itself, 18, and follows any change to it.
     * Mix_General_ID_FOR_MARKETING_SMS is a separate 58, so the two general smart-combo constants
     * in this block point at different sub-menus.
     */
    public static final int SmartCombo_General_ID = Mix_General_ID;

    // Messages and titles
    public static final String APP_NAME = "Quaridor";
    /**
     * These messages are fixed English literals, not Android string resources, so they do not
     * follow the device locale.
     */
    public static final String NO_DATA = "No Data Found";
    public static final String NO_IMAGE_FOUND = "No Image Found";
    public static final String Some_thing_went_wrong = "Something went wrong";
    public static final String Check_Internet = "Please check your internet connection";
    public static final String Coming_Soon = "Coming Soon";
    public static final String IMAGE_SAVE_SUCCESS = "Image saved successfully";

    // Print colour that switches the stamped text to white
    public static final String WHITE = "White";

    // Registration and OTP
    public static final String PRODUCT_CODE = "102";
    /**
     * Holds only a name, with no scheme, host or slash. It cannot be requested as a URL on its own
     * and needs a base address put in front of it.
     */
    public static final String otp_url = "SendOtp";
    /**
     * An int request code, not a permission name. The Android permission string itself is not held
     * in this class.
     */
    public static final int permission_READ_PHONE_STATE = 1;
}
