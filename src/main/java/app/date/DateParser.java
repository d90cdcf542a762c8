package app.date;
import java.util.Calendar;
import java.util.Locale;

public class DateParser
{  
   public static final String DEFAULT_PATTERN;
   public static final String SUFFIX_PATTERN;
   public static final String label3;
   public static final String label4;
   public static final String label5;
   public static final String DATE_PATTERN;
   public static final String[] label;

   public static Locale locale;

   public Calendar calendar = null;

   // All strings are decoded once, in this order, when the class is loaded
   static {
      String[] table = new String[22];
      DEFAULT_PATTERN = StringDecoder.decode("",
              0, 19, 11);
      SUFFIX_PATTERN = StringDecoder.decode("",
              19, 24, 0);
      table[0] = SUFFIX_PATTERN;
      label3 = StringDecoder.decode("",
              43, 26, 42);
      table[1] = label3;
      label4 = StringDecoder.decode("",
              69, 19, 49);
      table[2] = label4;
      label5 = StringDecoder.decode("",
              88, 21, 26);
      table[3] = label5;
      table[4] = DEFAULT_PATTERN;
      DATE_PATTERN = StringDecoder.decode("",
              109, 20, 107);
      StringDecoder.decode("",
              129, 18, 126);
      StringDecoder.decode("",
              147, 24, 95);
      table[5] = StringDecoder.decode("",
              171, 29, 56);
      table[6] = StringDecoder.decode("",
              200, 29, 112);
      table[7] = StringDecoder.decode("",
              229, 27, 22);
      table[8] = StringDecoder.decode("",
              256, 30, 76);
      table[9] = StringDecoder.decode("",
              286, 19, 74);
      table[10] = StringDecoder.decode("",
              305, 16, 78);
      table[11] = StringDecoder.decode("",
              321, 29, 28);
      table[12] = StringDecoder.decode("",
              350, 25, 51);
      table[13] = StringDecoder.decode("",
              375, 13, 82);
      table[14] = StringDecoder.decode("",
              388, 15, 86);
      table[15] = StringDecoder.decode("",
              403, 17, 1);
      table[16] = StringDecoder.decode("",
              420, 15, 33);
      table[17] = StringDecoder.decode("",
              435, 16, 60);
      table[18] = StringDecoder.decode("",
              451, 18, 109);
      table[19] = StringDecoder.decode("",
              469, 18, 11);
      table[20] = DATE_PATTERN;
      table[21] = StringDecoder.decode("",
              487, 20, 10);
      label = table;
      locale = Locale.US;
   }
}
