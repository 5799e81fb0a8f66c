package unnamed;

public class RandomNumberUtils {

    // Returns a random number with exactly the given count of digits.
    public static long randomWithDigits(int digitCount) {
        if (digitCount < 1) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        
        double random = Math.random() * 9.0;
        double base = Math.pow(10.0, digitCount - 1);
        
        return (long) (random * base) + (long) base;
    }
    
}
