/* Stand-in for iText 7's com.itextpdf.layout.properties.UnitValue (iText is not used here:
 * licence): a length in points or in percent. */
package com.itextpdf.layout.properties;

public class UnitValue {
    public static final int POINT = 1;
    public static final int PERCENT = 2;

    private final int unitType;
    private final float value;

    public UnitValue(int unitType, float value) {
        this.unitType = unitType;
        this.value = value;
    }

    public static UnitValue createPercentValue(float value) {
        return new UnitValue(PERCENT, value);
    }

    public static UnitValue createPointValue(float value) {
        return new UnitValue(POINT, value);
    }

    /** Widths given one by one (first, then the rest). */
    public static UnitValue[] createPointArray(float first, float... rest) {
        float[] values = new float[rest.length + 1];
        values[0] = first;
        System.arraycopy(rest, 0, values, 1, rest.length);
        return createPointArray(values);
    }

    public static UnitValue[] createPointArray(float[] values) {
        UnitValue[] array = new UnitValue[values.length];
        for (int i = 0; i < values.length; i++) {
            array[i] = createPointValue(values[i]);
        }
        return array;
    }

    /** columns equal columns in percent of the table width. */
    public static UnitValue[] createPercentArray(int columns) {
        UnitValue[] array = new UnitValue[columns];
        for (int i = 0; i < columns; i++) {
            array[i] = createPercentValue(100f / columns);
        }
        return array;
    }

    public int getUnitType() {
        return unitType;
    }

    public float getValue() {
        return value;
    }

    public boolean isPercentValue() {
        return unitType == PERCENT;
    }
}
