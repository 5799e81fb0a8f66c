/*
 * Turns numbers or numeric strings into text through three shared DecimalFormat patterns, and
 * parses strings to int or long leniently. The formatting methods catch any exception, including a
 * parse failure on a non-numeric or null string, and return a decoded fallback string instead. The
 * parse methods return 0 when nothing can be read.
 */
package unnamed;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    public static final DecimalFormat defaultFormat=new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public static final DecimalFormat secondaryFormat=new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static final DecimalFormat tertiaryFormat=new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static String formatTertiary(double d){
        try{
            return tertiaryFormat.format(d);
        }catch (Exception e){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String formatDecimal(double d){
        try{
            return defaultFormat.format(d);
        }catch (Exception e){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String formatStringDecimal(String number){
        try{
            return defaultFormat.format(Double.parseDouble(number));
        }catch (Exception e){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String formatStringPrecise(String number){
        try{
            return tertiaryFormat.format(Double.parseDouble(number));
        }catch (Exception e){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String formatStringSecondary(String number){
        try{
            return secondaryFormat.format(Double.parseDouble(number));
        }catch (Exception e){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String formatDouble(double d){
        // Uses the default locale, so the decimal separator can differ between devices; unlike the
        // other formatters, exceptions are not caught here.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), d);
    }

    /**
     * Tries an exact integer first, then a double truncated toward zero: "42" gives 42, "3.9"
     * gives 3, "-3.9" gives -3, "1e10" saturates to 2147483647, and "abc" or null gives 0.
     */
    public static int parseIntSafe(String intNumber){
        int num=0;
        try{
            num=Integer.parseInt(intNumber);
        }catch (Exception e){
            try{
                double d=Double.parseDouble(intNumber);
                num=(int) d;
            }catch (Exception e1){
                num=0;
            }
        }
        return num;
    }

    /**
     * Same two-step fallback for long: "12.7" gives 12, and a value past the long range saturates
     * at Long.MAX_VALUE or Long.MIN_VALUE.
     */
    public static long parseLongSafe(String number){
        long realNumber=0;
        try{
            realNumber=Long.parseLong(number);
        }catch (Exception e){
            try{
                double d=Double.parseDouble(number);
                realNumber=(long)d;
            }catch (Exception e1){
                realNumber=0L;
            }
        }
        return realNumber;
    }

}
