/*
 * Gives each array resource a named int identifier, such as dosage_code_map or snooze_time, for
 * lookup through platform Resources methods like getStringArray, getIntArray or obtainTypedArray.
 * The field holds only the key. The array contents live in the resource files and are read at
 * runtime, so the length and element types of an array cannot be learned from this class. The
 * class is final with a private constructor. Its public static fields are not final, so they are
 * not compile-time constants and cannot appear as switch case labels.
 */
package com.calberel.mobile.android.pillreminderui;

public final class R$array
    {
    /**
     * The upper-case names from AEPB to WAX form one unbroken run of 119 IDs, 2130903040 to
     * 2130903158. They are in alphabetical order, and each ID is one more than the line above it.
     */
    public static int AEPB = 2130903040;
    public static int AERO = 2130903041;
    public static int AERP = 2130903042;
    public static int AERS = 2130903043;
    public static int AJKT = 2130903044;
    public static int BAR = 2130903045;
    public static int BEAD = 2130903046;
    public static int C12A = 2130903047;
    public static int C4PK = 2130903048;
    public static int CAPS = 2130903049;
    public static int CART = 2130903050;
    public static int CHER = 2130903051;
    public static int CHEW = 2130903052;
    public static int CONC = 2130903053;
    public static int CP12 = 2130903054;
    public static int CP24 = 2130903055;
    public static int CPCR = 2130903056;
    public static int CPDR = 2130903057;
    public static int CPEP = 2130903058;
    public static int CPPK = 2130903059;
    public static int CPSP = 2130903060;
    public static int CREA = 2130903061;
    public static int CRYS = 2130903062;
    public static int CS24 = 2130903063;
    public static int CSDR = 2130903064;
    /**
     * DEFAULT is declared like its neighbours, with its own ID 2130903065 inside the same run;
     * nothing in this class sets it apart from the other codes.
     */
    public static int DEFAULT = 2130903065;
    public static int DEVI = 2130903066;
    public static int DISK = 2130903067;
    public static int DPRH = 2130903068;
    public static int EFRT = 2130903069;
    public static int ELIX = 2130903070;
    public static int EMUL = 2130903071;
    public static int ENEM = 2130903072;
    public static int EXHP = 2130903073;
    public static int EXTR = 2130903074;
    public static int FILM = 2130903075;
    public static int FLAK = 2130903076;
    public static int FOAM = 2130903077;
    public static int GEL = 2130903078;
    public static int GRAN = 2130903079;
    public static int GUM = 2130903080;
    public static int GUMM = 2130903081;
    public static int IMPL = 2130903082;
    public static int INHA = 2130903083;
    public static int INJ = 2130903084;
    public static int INST = 2130903085;
    public static int IUD = 2130903086;
    public static int KIT = 2130903087;
    public static int LIQD = 2130903088;
    public static int LOTN = 2130903089;
    public static int LOZG = 2130903090;
    public static int LPOP = 2130903091;
    public static int LQCR = 2130903092;
    public static int LQPK = 2130903093;
    public static int MISC = 2130903094;
    public static int NEBU = 2130903095;
    public static int OIL = 2130903096;
    public static int OINT = 2130903097;
    public static int PACK = 2130903098;
    public static int PADS = 2130903099;
    public static int PLLT = 2130903100;
    public static int PNKT = 2130903101;
    public static int POWD = 2130903102;
    public static int PRSY = 2130903103;
    public static int PSKT = 2130903104;
    public static int PSTE = 2130903105;
    public static int PSTL = 2130903106;
    public static int PT24 = 2130903107;
    public static int PT72 = 2130903108;
    public static int PTCH = 2130903109;
    public static int PTTW = 2130903110;
    public static int PTWK = 2130903111;
    public static int PUDG = 2130903112;
    public static int RING = 2130903113;
    public static int SHAM = 2130903114;
    public static int SHEE = 2130903115;
    public static int SOAJ = 2130903116;
    public static int SOCT = 2130903117;
    public static int SOLG = 2130903118;
    public static int SOLN = 2130903119;
    public static int SOLR = 2130903120;
    public static int SOPN = 2130903121;
    public static int SOSY = 2130903122;
    public static int SOTJ = 2130903123;
    public static int SPRT = 2130903124;
    public static int STCK = 2130903125;
    public static int STRP = 2130903126;
    public static int SUBL = 2130903127;
    public static int SUER = 2130903128;
    public static int SUPP = 2130903129;
    public static int SUSP = 2130903130;
    public static int SUSR = 2130903131;
    public static int SUSY = 2130903132;
    public static int SWAB = 2130903133;
    public static int SYRP = 2130903134;
    public static int T12A = 2130903135;
    public static int T24A = 2130903136;
    public static int TABA = 2130903137;
    public static int TABS = 2130903138;
    public static int TAMP = 2130903139;
    public static int TAPE = 2130903140;
    public static int TB12 = 2130903141;
    public static int TB24 = 2130903142;
    public static int TB3D = 2130903143;
    public static int TBCR = 2130903144;
    public static int TBDP = 2130903145;
    public static int TBDR = 2130903146;
    public static int TBEC = 2130903147;
    public static int TBED = 2130903148;
    public static int TBEF = 2130903149;
    public static int TBPK = 2130903150;
    public static int TBSO = 2130903151;
    public static int TDSY = 2130903152;
    public static int TEST = 2130903153;
    public static int THPK = 2130903154;
    public static int TINC = 2130903155;
    public static int TROC = 2130903156;
    public static int WAFR = 2130903157;
    public static int WAX = 2130903158;
    /**
     * After WAX ends at 2130903158, these two entries jump to 2130903185 and 2130903186, the first
     * of several gaps in this file.
     */
    public static int com_google_android_gms_fonts_certs_dev = 2130903185;
    public static int com_google_android_gms_fonts_certs_prod = 2130903186;
    /**
     * dosage_code_map is 2130903190 and form_name is 2130903200; the nine values between them are
     * not assigned in this class.
     */
    public static int dosage_code_map = 2130903190;

    public static int form_name = 2130903200;
    public static int notificationChannelIds = 2130903207;
    public static int notificationChannelNames = 2130903208;
    public static int pill_time_list = 2130903211;
    public static int reminder_form_code = 2130903213;
    /**
     * Each reminder_history_ array is followed by an _imgs array whose ID is exactly one higher,
     * for example 2130903214 and 2130903215. The class itself does not tie the two together, so
     * any code that reads them as matching pairs depends on the resource files giving both arrays
     * the same length.
     */
    public static int reminder_history_all_taken = 2130903214;
    public static int reminder_history_all_taken_imgs = 2130903215;
    public static int reminder_history_few_missed = 2130903216;
    public static int reminder_history_few_missed_imgs = 2130903217;
    public static int reminder_history_many_or_all_missed = 2130903218;
    public static int reminder_history_many_or_all_missed_imgs = 2130903219;
    public static int reminder_history_no_activity = 2130903220;
    public static int reminder_history_no_activity_imgs = 2130903221;
    public static int reminder_history_no_reminders_yet = 2130903222;
    public static int reminder_history_no_reminders_yet_imgs = 2130903223;
    public static int reminder_history_some_missed = 2130903224;
    public static int reminder_history_some_missed_imgs = 2130903225;
    public static int reminder_instructions = 2130903226;
    /**
     * snooze_time (2130903228) and snooze_times_text (2130903229) are separate arrays. This class
     * only gives them neighbouring IDs and does not make their contents line up.
     */
    public static int snooze_time = 2130903228;
    public static int snooze_times_text = 2130903229;

    public static int ub_element_mood_five = 2130903232;
    public static int ub_element_mood_stars = 2130903233;
    public static int ub_element_mood_three = 2130903234;
    public static int ub_element_mood_two = 2130903235;
    /**
     * units_id and units_name also get consecutive IDs, 2130903236 and 2130903237, with the same
     * caveat about matching lengths.
     */
    public static int units_id = 2130903236;
    public static int units_name = 2130903237;

    /**
     * The private constructor prevents instances; only the static fields are used.
     */
    private R$array()
    {
    }
    }
