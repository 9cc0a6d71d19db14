/*
 * Static helpers for color math on packed ARGB ints, for writing fields of a tagged, size-prefixed
 * Parcel layout, and for small numeric and string tasks. The Parcel writers share one pattern.
 * begin writes a header with the field id and a size placeholder, the payload follows, and
 * endParcelableSection seeks back to fill in the payload length, so each payload must sit between
 * those two calls. A null value writes nothing, or only the bare id when the flag is set.
 */
package util.colorparcel;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;

import util.CodePointSequence;
import app.util2.Preconditions;

import graphics.ColorAlphaUtils;

import dimension.Density;
import dimension.Length;

import java.util.List;

import theme.ThemeAttributes;

public class ColorParcelUtils {
    /**
     * Sets i2's alpha to its own alpha times f, rounded, then combines the result with i through
     * compositeColors. For example, alpha 255 with f 0.5 gives round(127.5) = 128.
     */
    public static int applyAlphaFraction(int i, int i2, float f) {
        return ColorAlphaUtils.compositeColors(ColorAlphaUtils.setAlphaChannel(i2, Math.round(Color.alpha(i2) * f)), i);
    }

    // Goes back to the size slot written by begin and fills in the field's length.
    public static void endParcelableSection(Parcel parcel, int i) {
        // i is the offset returned by begin, just past the four-byte size slot. For example, a
        // field begun at offset 0 has its header at 0 and its size at 4, and begin returns 8; a
        // 12-byte payload ending at 20 makes this method write 12 at offset 4, then restore
        // position 20.
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    // Writes a field header with a placeholder size and returns where the field's data starts.
    public static int begin(Parcel parcel, int i) {
        // The upper 16 bits are set here, while the null case of the field writers writes i with
        // them clear.
        parcel.writeInt(i | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Writes a presence marker, then the parcelable, then overwrites the marker with the written size.
    public static <T extends Parcelable> void writeSizedParcelable(Parcel parcel, T t, int i) {
        int dataPosition = parcel.dataPosition();
        // The 1 is overwritten below with the number of bytes the parcelable wrote, so a reader
        // sees that size. Callers write 0 for a null element instead.
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        t.writeToParcel(parcel, i);
        int dataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }

    /**
     * Printable ASCII from 32 to 126 is kept as is. Quotes, apostrophes, backslashes and the seven
     * C control characters get their backslash escapes.
     */
    public static String escapeJavaString(CodePointSequence codePointSequence) {
        StringBuilder sb = new StringBuilder(codePointSequence.length());
        for (int i = 0; i < codePointSequence.length(); i++) {
            int codePointAt = codePointSequence.codePointAt(i);
            if (codePointAt == 34) {
                sb.append("\\\"");
            } else if (codePointAt == 39) {
                sb.append("\\'");
            } else if (codePointAt != 92) {
                switch (codePointAt) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        if (codePointAt >= 32 && codePointAt <= 126) {
                            sb.append((char) codePointAt);
                            break;
                        } else {
                            // Non-printable values are written as a three-digit octal escape.
                            sb.append('\\');
                            // The three digits take bits 7-6, 5-3 and 2-0, so only the low eight
                            // bits appear. For example, 127 becomes \177.
                            sb.append((char) (((codePointAt >>> 6) & 3) + 48));
                            sb.append((char) (((codePointAt >>> 3) & 7) + 48));
                            sb.append((char) ((codePointAt & 7) + 48));
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Maps 0 to 5 onto 1 to 6 (i + 1); any other input, such as -1 or 9, gives 1.
     */
    public static int fromOrdinal(int i) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int value : values) {
            if (value - 1 == i) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Returns f at f3 = 0 and f2 at f3 = 1, for example lerp(10, 20, 0.25) = 12.5. There is no
     * clamp, so f3 outside 0 to 1 extrapolates.
     */
    public static float lerp(float f, float f2, float f3) {
        return (f2 * f3) + ((1.0f - f3) * f);
    }

    /**
     * The same reference, including both null, counts as equal; otherwise obj.equals decides, and
     * a null obj is never equal to a non-null obj2.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }

    /**
     * Falls back to i2 when the attribute resolves to no value.
     */
    public static int resolveAttrOrDefault(Context context, int i, int i2) {
        TypedValue resolveTypedValue = ThemeAttributes.resolveTypedValue(context, i);
        return resolveTypedValue != null ? resolveTypedValue.data : i2;
    }

    public static int resolveViewThemeColor(View view, int i) {
        return ThemeAttributes.resolveColorAttr(view.getContext(), i, view.getClass().getCanonicalName());
    }

    /**
     * Scales the existing alpha by i2/255 with integer division. For example, alpha 200 with i2
     * 128 gives 25600/255 = 100.
     */
    public static int withAlpha(int i, int i2) {
        return ColorAlphaUtils.setAlphaChannel(i, (Color.alpha(i) * i2) / 255);
    }

    // Converts the color to XYZ and treats it as light when its luminance (Y) is above half.
    public static boolean isLightColor(int i) {
        // Zero, which is transparent black, counts as dark without any computation.
        if (i == 0) {
            return false;
        }
        // Each thread reuses its own scratch array from ColorAlphaUtils.
        ThreadLocal<double[]> threadLocal = ColorAlphaUtils.tempDoubleArray;
        double[] dArr = threadLocal.get();
        if (dArr == null) {
            dArr = new double[3];
            threadLocal.set(dArr);
        }
        int red = Color.red(i);
        int green = Color.green(i);
        int blue = Color.blue(i);
        // Alpha plays no part from here on. For mid gray 128, each channel becomes about 0.216
        // after the sRGB curve, so Y is about 21.6 and the color counts as dark. White gives Y =
        // 100 and counts as light.
        if (dArr.length == 3) {
            double d = red / 255.0d;
            double pow = d < 0.04045d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
            double d2 = green / 255.0d;
            double pow2 = d2 < 0.04045d ? d2 / 12.92d : Math.pow((d2 + 0.055d) / 1.055d, 2.4d);
            double d3 = blue / 255.0d;
            double pow3 = d3 < 0.04045d ? d3 / 12.92d : Math.pow((d3 + 0.055d) / 1.055d, 2.4d);
            dArr[0] = ((pow3 * 0.1805d) + ((pow2 * 0.3576d) + (pow * 0.4124d))) * 100.0d;
            dArr[1] = ((pow3 * 0.0722d) + ((pow2 * 0.7152d) + (pow * 0.2126d))) * 100.0d;
            dArr[2] = ((pow3 * 0.9505d) + ((pow2 * 0.1192d) + (pow * 0.0193d))) * 100.0d;
            return dArr[1] / 100.0d > 0.5d;
        }
        throw new IllegalArgumentException("outXyz must have a length of 3.");
    }

    /**
     * Returns true when length2 is null, or when length2 is relative and length is absolute.
     * Returns false when length is relative and length2 is absolute. For any other pair, returns
     * true only if the value or unit differs, or if length2 converts to more pixels than length at
     * this density.
     */
    public static final boolean isTransitionNeeded(Length length, Length length2, Density density) {
        Preconditions.checkNotNullParameter(length, "<this>");
        if (length2 == null) {
            return true;
        }
        if (!(length2 instanceof Length.Relative) || !(length instanceof Length.Absolute)) {
            if (!(length instanceof Length.Relative) || !(length2 instanceof Length.Absolute)) {
                return length.value != length2.value || length.unit != length2.unit
                        || length2.toPixels(density) > length.toPixels(density);
            }
            return false;
        }
        return true;
    }

    public static void writeBinderField(Parcel parcel, int i, IBinder iBinder, boolean z) {
        if (iBinder != null) {
            int begin = begin(parcel, i);
            parcel.writeStrongBinder(iBinder);
            endParcelableSection(parcel, begin);
        } else if (z) {
            // i | 0 is just i: a single int with the upper bits clear and no size word after it.
            parcel.writeInt(i | 0);
        }
    }

    public static void writeBundleField(Parcel parcel, int i, Bundle bundle, boolean z) {
        if (bundle != null) {
            int begin = begin(parcel, i);
            parcel.writeBundle(bundle);
            endParcelableSection(parcel, begin);
        } else if (z) {
            parcel.writeInt(i | 0);
        }
    }

    /**
     * Writes the element count, then for each element either 0 for null or a size-prefixed element
     * written with flags i2.
     */
    public static <T extends Parcelable> void writeParcelableArrayField(Parcel parcel, int i, T[] tArr, int i2, boolean z) {
        if (tArr != null) {
            int begin = begin(parcel, i);
            int length = tArr.length;
            parcel.writeInt(length);
            for (T t : tArr) {
                if (t == null) {
                    parcel.writeInt(0);
                } else {
                    writeSizedParcelable(parcel, t, i2);
                }
            }
            endParcelableSection(parcel, begin);
        } else if (z) {
            parcel.writeInt(i | 0);
        }
    }

    public static void writeParcelableField(Parcel parcel, int i, Parcelable parcelable, int i2, boolean z) {
        if (parcelable != null) {
            int begin = begin(parcel, i);
            parcelable.writeToParcel(parcel, i2);
            endParcelableSection(parcel, begin);
        } else if (z) {
            parcel.writeInt(i | 0);
        }
    }

    public static <T extends Parcelable> void writeParcelableListField(Parcel parcel, int i, List<T> list, boolean z) {
        if (list != null) {
            int begin = begin(parcel, i);
            int size = list.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                Parcelable parcelable = list.get(i2);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    // List elements are always written with flags 0, unlike the array writer.
                    writeSizedParcelable(parcel, parcelable, 0);
                }
            }
            endParcelableSection(parcel, begin);
        } else if (z) {
            parcel.writeInt(i | 0);
        }
    }

    public static void writeStringField(Parcel parcel, int i, String str, boolean z) {
        if (str != null) {
            int begin = begin(parcel, i);
            parcel.writeString(str);
            endParcelableSection(parcel, begin);
        } else if (z) {
            parcel.writeInt(i | 0);
        }
    }

    /**
     * Euclidean distance from (f, f2) to (f3, f4); for example, (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float f, float f2, float f3, float f4) {
        return (float) Math.hypot(f3 - f, f4 - f2);
    }
}
