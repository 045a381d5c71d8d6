/*
 * Static helpers that mostly join strings, either with + or by appending to a StringBuilder the
 * caller passes in, plus a few Android helpers for logging and reading a parcel. The append
 * helpers change the given builder, and those that return a String return its whole content,
 * including any text it held before the call.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class Utils {

    /**
     * Shifts by offset, scales, then adds base: scaleValue(5, 1, 2, 10) = (5 − 1) × 2 + 10 = 18.
     */
    public static float scaleValue(float value, float offset, float scale, float base) {
        return ((value - offset) * scale) + base;
    }

    /**
     * Plain int addition, which wraps on overflow.
     */
    public static int sumInts(int first, int second, int third, int fourth) {
        return (first + second) + third + fourth;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * With sb holding "a", appendTwo(sb, "b", "c") returns "abc", and sb keeps "abc" afterwards.
     */
    public static String appendTwo(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String str1, String str2, String str3) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String str1, String str2, String str3, String str4) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Appends the parser's getPositionDescription text, then suffix.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String first) {
        return new StringBuilder().append(first);
    }

    /**
     * Logs at debug level the prefix followed by the fragment's toString; prefix stays extended
     * after the call.
     */
    public static void logFragment(StringBuilder prefix, Fragment fragment, String tag) {
        prefix.append(fragment);
        Log.d(tag, prefix.toString());
    }

    /**
     * Appends like appendFour but builds no String.
     */
    public static void appendAll(StringBuilder sb, String str1, String str2, String str3, String str4) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * The message and cause are only logged, as an error under the tag "Ads". The returned
     * RemoteException carries neither.
     */
    public static RemoteException remoteError(String error, Throwable t) {
        Log.e("Ads", error, t);
        return new RemoteException();
    }

    /**
     * Wraps the parcel's next strong binder as an IObjectWrapper, then recycles the parcel, so the
     * parcel must not be used after this call.
     */
    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper reader = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return reader;
    }

    /**
     * capacity only presizes the builder and never cuts the text: buildString(2, "n=", 15) returns
     * "n=15".
     */
    public static String buildString(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static String buildString5(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Appends a space, then the view, adapter, layout manager and context; a null adapter or
     * layout manager prints as "null".
     */
    public static String appendRecyclerText(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * The Uri is joined through its toString.
     */
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String message) {
        return prefix + fragment + message;
    }

    /**
     * Builds the view-model store key in BaseBindingFragment.
     */
    public static String concat2(String s1, String s2) {
        return s1 + s2;
    }
}
