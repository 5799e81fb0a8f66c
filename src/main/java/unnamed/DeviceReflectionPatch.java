/*
 * On devices whose model string contains any of ten decoded substrings, reflectively calls a
 * no-argument superclass method on the instance held in a static field of a named class.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DeviceReflectionPatch {
    public static void apply() {
        // The value comes from DeviceUtils.getModel(); a null or empty value skips all reflection.
        final String brand = DeviceUtils.getModel();
        // 特定机型上，反射调用静态实例的父类方法
        if (!TextUtils.isEmpty(brand)
                && (brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
        )) {
            try {
                Class<?> localClass = Class
                        .forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The method is looked up on the superclass, not the class itself, and it must
                // take no arguments.
                Method localMethod = localClass.getSuperclass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localMethod.setAccessible(true);
                Field localField = localClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localField.setAccessible(true);
                // get(null) works only because the field is static; its value becomes the receiver
                // of the call.
                localMethod.invoke(localField.get(null));
            } catch (Throwable th) {
                // Any Throwable, including a missing class or member, is printed and swallowed, so
                // apply never throws.
                th.printStackTrace();
            }
        }
    }
}
