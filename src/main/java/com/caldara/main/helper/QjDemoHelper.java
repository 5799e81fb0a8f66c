package com.caldara.main.helper;

/**
 * Loads the native library of the device-id SDK once the user has agreed to the privacy terms
 * (QjMainApp.onCreate). That SDK and its native library are not part of this build, so there is
 * nothing to load: the app goes on without it.
 */
public class QjDemoHelper {

    public static void loadLibrary() {
    }
}
