package app.skins;

/**
 * Shared static array: an element written by any caller is seen by every other reader.
 */
public final class SkinIds {
    public static final int[] values = new int[]{
            2130903276,
            2130903319,
            2130903323,
            2130903324,
            2130903468,
            2130903711,
            2130903712
    };
}
