/*
 * Formats a phone number as space-separated groups of three, four and four digits, 13 characters
 * at most, and blocks long-press selection, copy and paste. Keyboard input passes through
 * PhoneInputConnection, which filters and caps it and starts new groups; onTextChanged reformats
 * everything through calcTabText after deletions or mid-text inserts, with isTextChange skipping
 * the event that reformatting fires.
 */
package com.comm.common_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

import unnamed.StringDecoder;

public class PhoneLimitEditText extends AppCompatEditText {
    private static final String TAG = PhoneLimitEditText.class.getSimpleName();

    /**
     * Lengths 3 and 8 are where a group ends, 7 is the digit count past which a second space goes
     * in, and 13 is eleven digits plus two spaces.
     */
    private static final int NUM_3 = 3;
    private static final int NUM_7 = 7;
    private static final int NUM_8 = 8;
    private static final int NUM_13 = 13;
    /**
     * Selection start saved on delete key down, read by onTextChanged to decide whether a deletion
     * needs reformatting.
     */
    private int tempSelect = 0;
    private boolean isTextChange = false;

    public PhoneLimitEditText(Context context) {
        super(context);
        init();

    }

    public PhoneLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Strips every space, inserts one at index 3 and, past seven digits, one at index 8, so
     * "13812345678" becomes "138 1234 5678"; the flag is set first because replace fires
     * onTextChanged again.
     */
    private void calcTabText(CharSequence charSequence) {
        isTextChange = true;
        String content = charSequence.toString().replace(" ", "");
        StringBuilder result = new StringBuilder(content);
        if (content.length() > NUM_3) {
            result.insert(3, " ");
        }
        if (content.length() > NUM_7) {
            result.insert(8, " ");
        }
        getEditableText().replace(0, charSequence.length(), result);
        setSelection(getEditableText().length());
    }

    private void init() {
        //禁粘贴
        disableCopyAndPaste();
    }


    /**
     * Reads a private TextView field by reflection and sets two boolean fields on its value to
     * false; any reflection failure is caught and only printed.
     */
    private void setInsertionDisabled() {
        try {
            Field outerField = TextView.class.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
            outerField.setAccessible(true);
            Object fieldOwner = outerField.get(this);
            Class<?> ownerClass = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            //将这两个flag设置成false
            Field firstFlagField = ownerClass.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
            firstFlagField.setAccessible(true);
            firstFlagField.set(fieldOwner, false);

            Field secondFlagField = ownerClass.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
            secondFlagField.setAccessible(true);
            secondFlagField.set(fieldOwner, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void disableCopyAndPaste() {

        try {
            // Consuming long clicks and clearing long-clickability remove the long-press route to
            // selection and paste.
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            setLongClickable(false);
            // The flags are set again on each touch-down; returning false lets the touch go on to
            // normal handling.
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled();
                    }
                    return false;
                }
            });

            // Returning false from onCreateActionMode keeps the selection action mode from
            // starting, so no cut, copy or paste menu appears.
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        PhoneInputConnection connection = new PhoneInputConnection(super.onCreateInputConnection(outAttrs), true);
        return connection;
    }

    public class PhoneInputConnection extends InputConnectionWrapper {

        public PhoneInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Tab is swallowed; on delete key down the selection start is saved before the delete
            // is applied.
            if (event.getKeyCode() == KeyEvent.KEYCODE_TAB) {
                return false;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                tempSelect = getSelectionStart();
                return super.sendKeyEvent(event);
            } else {
                return super.sendKeyEvent(event);
            }
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // A typed space commits as empty text, since only the formatting inserts spaces.
            if (" ".equals(text.toString())) {
                return super.commitText("", newCursorPosition);
            }
            if (!text.toString().matches(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                return false;
            }
            int length = getEditableText().length();
            // Once the number is full, further input is dropped.
            if (length == NUM_13) {
                return false;
            }
            // At length 3 or 8 a new group starts, so "138" plus "1" commits " 1" and gives "138
            // 1".
            if (length == NUM_3 || length == NUM_8) {
                text = " " + text;
            }
            return super.commitText(text, newCursorPosition);
        }
    }


    /**
     * After a deletion this reformats when the saved delete position still lies within the text;
     * after an insert it reformats only when the cursor is before the end, since appends are
     * already spaced by commitText.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        Log.i(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + s);
        if (isTextChange) {
            isTextChange = false;
            return;
        }
        if (lengthBefore > 0) {
            if (tempSelect <= s.length()) {
                calcTabText(s);
            }
        } else {
            if (lengthAfter > 0) {
                if (getSelectionStart() < s.length()) {
                    calcTabText(s);
                }
            }
        }
        // A trailing space is removed, so deleting "1" from "138 1" leaves "138 " and then "138".
        if (s.toString().endsWith(" ")) {
            getEditableText().delete(s.length() - 1, s.length());
        }
    }

}
