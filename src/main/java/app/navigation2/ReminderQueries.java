/*
 * Holds the SQL that fills RX_DAILY_REMINDER for one reminder on one day, plus two lookups on
 * RX_REMINDER that each take one bound parameter. The insert is a String.format template. Inside
 * it, a UNION ALL of seven branches matches reminders of given R_REMINDER_TYPE values against
 * their own schedule tables. An outer filter then keeps one R_ID, drops times already stored for
 * it, and checks the start, creation and end dates. Each inserted row gets its time, a state, the
 * formatted date, the id, and 0 for DR_IS_MANUALLY_ADDED.
 */
package app.navigation2;

import com.calberel.provider.reminder.external.PRContract;

/**
 * The insert template takes its placeholders by position. 1 is matched against RDOW_DAY and
 * RM_DAY_OF_WEEK. 2 is a %f value compared with RD_DATE and the reminder dates, and stored as
 * DR_DATE. 3 is RM_DAY_OF_MONTH, and 4 is a month count offset by RM_MONTHS_SINCE_2009. 5 is a %f
 * value offset by R_WEEK_BEGINNING_OF_START_DATE, and 6 is the R_ID. 7 is the lowest RT_TIME kept.
 * 8 is a flag that, when 1, also admits RM_ON_THE_XTH_WEEK = 5, and 9 is the week number matched
 * otherwise. 10 is the time at or below which DR_STATE becomes the PASSEDREMINDER value instead of
 * 0.
 */
public abstract class ReminderQueries {
    /**
     * Argument types must match their specifiers, since %d rejects floating values and %f rejects
     * integers with IllegalFormatConversionException; each %% becomes the SQL % operator. In the
     * month branch, argument 4 = 30 with a stored 24 and every 3 gives 6 % 3 = 0, a match, while
     * every 4 gives 2, no match. In the every-x-days branch, a date 864000 seconds after start is
     * day 10, and interval 3 gives 1, which is kept when repeats is 2. In the weekly branch, every
     * 2 weeks means a 1209600-second period, so a 2419200-second gap matches. The hourly branch
     * aliases R_TIME as RT_TIME so the union columns line up.
     */
    public static final String dailyReminderInsertSql = "\r\n" +
            "\tINSERT INTO RX_DAILY_REMINDER ( DR_TIME , DR_STATE , DR_DATE , R_ID , DR_IS_MANUALLY_ADDED ) \r\n " +
            "  SELECT RT_TIME , Case When RT_TIME <= %10$d then " + PRContract.Action.PASSEDREMINDER.getValue() + " Else 0 End  , %2$f , R_ID , 0 FROM ( \r\n" +
            "\tSELECT \r\n" +
            "\t\t  R.R_NAME \r\n" +
            "\t\t, R.R_ID \r\n" +
            "\t\t, R.R_REMINDER_TYPE \r\n" +
            "\t\t, RT.RT_TIME \r\n" +
            "\t\t, R.R_START_DATE \r\n" +
            "\t\t, R.R_END_DATE \r\n" +
            "\t\t, R.R_CREATED \r\n" +
            "\tFROM \r\n" +
            "\t\tRX_REMINDER R \r\n" +
            "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n" +
            "\tWHERE \r\n" +
            "\t\tR.R_REMINDER_TYPE = 111111111110 \r\n" +
            "\t\tAND R.R_ID IN ( SELECT R_ID FROM RX_REMINDER_DAY_OF_WEEK WHERE RDOW_DAY = %1$d ) \r\n" +
            "\t\tAND R.R_IS_ON = 'Y' \r\n" +
            "\t\tAND R.R_DELETED = 'N' \r\n " +
            "\r\nUNION ALL\r\n " +
            "\r\n\tSELECT \r\n" +
            "\t\t  R.R_NAME \r\n" +
            "\t\t, R.R_ID \r\n" +
            "\t\t, R.R_REMINDER_TYPE \r\n" +
            "\t\t, RT.RT_TIME \r\n" +
            "\t\t, R.R_START_DATE \r\n" +
            "\t\t, R.R_END_DATE \r\n" +
            "\t\t, R.R_CREATED \r\n" +
            "\tFROM \r\n" +
            "\t\tRX_REMINDER R \r\n" +
            "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n" +
            "\t\tINNER JOIN RX_REMINDER_DATE RD ON RD.R_ID = R.R_ID\r\n" +
            "\tWHERE \r\n" +
            "\t\tR.R_REMINDER_TYPE = 1 \r\n" +
            "\t\tAND RD.RD_DATE = %2$f \r\n" +
            "\t\tAND R.R_IS_ON = 'Y' \r\n" +
            "\t\tAND R.R_DELETED = 'N' \r\n " +
            "\r\nUNION ALL\r\n " +
            "\r\n\tSELECT \r\n" +
            "\t\t  R.R_NAME \r\n" +
            "\t\t, R.R_ID \r\n" +
            "\t\t, R.R_REMINDER_TYPE \r\n" +
            "\t\t, RT.RT_TIME \r\n" +
            "\t\t, R.R_START_DATE \r\n" +
            "\t\t, R.R_END_DATE \r\n" +
            "\t\t, R.R_CREATED \r\n" +
            "\tFROM \r\n" +
            "\t\tRX_REMINDER R \r\n" +
            "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n" +
            "\t\tINNER JOIN RX_REMINDER_MONTH RM on RM.R_ID = R.R_ID\r\n" +
            "\tWHERE \r\n" +
            "\t\t(R.R_REMINDER_TYPE = 4) \r\n" +
            "\t\tAND R.R_IS_ON = 'Y' \r\n" +
            "\t\tAND R.R_DELETED = 'N' \r\n" +
            "\t\tAND ((%4$d - RM.RM_MONTHS_SINCE_2009) %% RM.RM_EVERY_X_MONTHS) = 0 \r\n" +
            "\t\tAND RM.RM_DAY_OF_MONTH = %3$d \r\n " +
            "\r\nUNION ALL\r\n " +
            "\r\n\tSELECT \r\n" +
            "\t\t  R.R_NAME \r\n" +
            "\t\t, R.R_ID \r\n" +
            "\t\t, R.R_REMINDER_TYPE \r\n" +
            "\t\t, RT.RT_TIME \r\n" +
            "\t\t, R.R_START_DATE \r\n" +
            "\t\t, R.R_END_DATE \r\n" +
            "\t\t, R.R_CREATED \r\n" +
            "\tFROM \r\n" +
            "\t\tRX_REMINDER R \r\n" +
            "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n" +
            "\t\tINNER JOIN RX_REMINDER_MONTH RM on RM.R_ID = R.R_ID\r\n" +
            "\tWHERE \r\n" +
            "\t\tR.R_REMINDER_TYPE = 8 \r\n" +
            "\t\tAND R.R_IS_ON = 'Y' \r\n" +
            "\t\tAND R.R_DELETED = 'N' \r\n" +
            "\t\tAND ((%4$d - RM.RM_MONTHS_SINCE_2009) %% RM.RM_EVERY_X_MONTHS) = 0 \r\n" +
            "\t\tAND (( 1 = %8$d AND RM.RM_ON_THE_XTH_WEEK = 5 ) OR ( RM.RM_ON_THE_XTH_WEEK = %9$d )) \r\n" +
            "\t\tAND RM.RM_DAY_OF_WEEK = %1$d \r\n " +
            "\r\nUNION ALL\r\n " +
            "\r\n\tSELECT \r\n" +
            "\t\t  R.R_NAME \r\n" +
            "\t\t, R.R_ID \r\n" +
            "\t\t, R.R_REMINDER_TYPE \r\n" +
            "\t\t, HT.R_TIME AS RT_TIME \r\n" +
            "\t\t, R.R_START_DATE \r\n" +
            "\t\t, R.R_END_DATE \r\n" +
            "\t\t, R.R_CREATED \r\n" +
            "\tFROM \r\n" +
            "\t\tRX_REMINDER R \r\n" +
            "\t\tINNER JOIN RX_HOURLY_TIME HT ON HT.R_ID = R.R_ID \r\n" +
            "\tWHERE \r\n" +
            "\t\tR.R_REMINDER_TYPE = 64 \r\n" +
            "\t\tAND R.R_IS_ON = 'Y' \r\n" +
            "\t\tAND R.R_DELETED = 'N' \r\n " +
            "\r\nUNION ALL\r\n " +
            "\r\n\tSELECT \r\n" +
            "\t\t  R.R_NAME \r\n" +
            "\t\t, R.R_ID \r\n" +
            "\t\t, R.R_REMINDER_TYPE \r\n" +
            "\t\t, RT.RT_TIME \r\n" +
            "\t\t, R.R_START_DATE \r\n" +
            "\t\t, R.R_END_DATE \r\n" +
            "\t\t, R.R_CREATED \r\n" +
            "\tFROM \r\n" +
            "\t\tRX_REMINDER R \r\n" +
            "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID \r\n" +
            "\tWHERE \r\n" +
            "\t\t(R.R_REMINDER_TYPE = 128 OR R.R_REMINDER_TYPE = 4096)\r\n" +
            "\t\tAND (((%2$f - R.R_START_DATE)/86400) %% R.R_EVERY_X_DAYS_INTERVAL) BETWEEN 0 AND (R.R_EVERY_X_DAYS_REPEATS-1) \r\n" +
            "\t\tAND R.R_DELETED = 'N' \r\n " +
            "\r\nUNION ALL\r\n " +
            "\r\n\tSELECT \r\n" +
            "\t\t  R.R_NAME \r\n" +
            "\t\t, R.R_ID \r\n" +
            "\t\t, R.R_REMINDER_TYPE \r\n" +
            "\t\t, RT.RT_TIME \r\n" +
            "\t\t, R.R_START_DATE \r\n" +
            "\t\t, R.R_END_DATE \r\n" +
            "\t\t, R.R_CREATED \r\n" +
            "\tFROM \r\n" +
            "\t\tRX_REMINDER R \r\n" +
            "\t\tINNER JOIN RX_REMINDER_TIME RT ON RT.R_ID = R.R_ID\r\n" +
            "\t\tINNER JOIN RX_REMINDER_WEEKLY RW on RW.R_ID = R.R_ID\r\n" +
            "\tWHERE \r\n" +
            "\t\t(R.R_REMINDER_TYPE = 2 OR R.R_REMINDER_TYPE = 0 OR R.R_REMINDER_TYPE = 2048 OR R.R_REMINDER_TYPE = 1024)\r\n" +
            "\t\tAND R.R_DELETED = 'N' \r\n" +
            "\t\tAND ((%5$f - R.R_WEEK_BEGINNING_OF_START_DATE) %% (RW_EVERY_X_WEEKS * 7 * 86400)) = 0 \r\n" +
            "\t\tAND R.R_ID IN ( SELECT R_ID FROM RX_REMINDER_DAY_OF_WEEK WHERE RDOW_DAY = %1$d ) \r\n " +
            ") AS SUB_TBL \r\n" +
            "\tWHERE \r\n" +
            "\t\tR_ID = %6$d \r\n" +
            "\t\tAND RT_TIME >= %7$d \r\n" +
            "\t\tAND %2$f >= R_START_DATE\r\n" +
            "\t\tAND %2$f >= R_CREATED \r\n" +
            "\t\tAND (R_END_DATE IS NULL OR (R_END_DATE IS NOT NULL AND %2$f <= R_END_DATE))\r\n" +
            "     AND NOT EXISTS (SELECT DR_TIME FROM RX_DAILY_REMINDER WHERE DR_TIME=RT_TIME AND R_ID=%6$d) \r\n" +
            "     ORDER BY SUB_TBL.RT_TIME ASC, SUB_TBL.R_NAME ASC";
    /**
     * The single ? binds the R_REMINDER_TYPE to match; the query returns every column of each
     * matching row, with no R_DELETED or R_IS_ON filter applied.
     */
    public static final String selectByTypeSql = "select * from RX_REMINDER".concat(" where R_REMINDER_TYPE = ? ");
    /**
     * Same select keyed on R_ID; bind exactly one argument, the id.
     */
    public static final String selectByIdSql = "select * from RX_REMINDER".concat(" where R_ID = ? ");
}
