/*
 * Holds decoded string constants and layout resource IDs for home-screen widgets as interface
 * fields, which are implicitly public static final. The nineteen strings are decoded and the five
 * layout IDs read through static methods when the interface is initialized, on first access to any
 * of these fields. Because each value comes from a method call, none is a compile-time constant,
 * so callers read the field at runtime instead of having the value copied into their own code.
 */
package unnamed;

import com.pelnovo.tianqi.R;

/**
 * 桌面小部件的样式控制
 */
public interface WidgetLayoutConstants {

	String stringConstF = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstG = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstH = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstI = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstJ = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstK = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstL = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstM = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstN = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstO = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstP = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstQ = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstR = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstS = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstT = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstU = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstV = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstW = StringDecoder.decode(new byte[0], new byte[0]);

	String stringConstX = StringDecoder.decode(new byte[0], new byte[0]);

	int layout4x1 = initLayout4x1();

	static int initLayout4x1() {
		return R.layout.qj_appwidget_layout_4x1;
	}

	int layout4x2 = initLayout4x2();

	static int initLayout4x2() {
		return R.layout.qj_appwidget_layout_4x2;
	}

	/**
	 * 使用4x1布局
	 */
	int layout4x1Alt = initLayout4x1Alt();

	/**
	 * Returns the same 4x1 layout as initLayout4x1, so layout4x1 and layout4x1Alt hold equal IDs.
	 */
	static int initLayout4x1Alt() {
		return R.layout.qj_appwidget_layout_4x1;
	}

	/**
	 * 使用5x2布局
	 */
	int layout5x2 = initLayout5x2();

	static int initLayout5x2() {
		return R.layout.qj_appwidget_layout_5x2;
	}
	int layout4x3 = initLayout4x3();

	static int initLayout4x3() {
		return R.layout.qj_appwidget_layout_4x3;
	}
}
