/*
 * Parses a JSON shape object, optionally wrapped in an array, into ShapeData. reader.n(NAMES)
 * selects a branch: results 0 to 3 set the closed flag and the three point lists, and any other
 * result is skipped. The lists are then joined into cubic curves from each vertex to the next.
 * When closed, one more curve runs back to the first vertex.
 */
package shape.data;

import android.graphics.PointF;

import app.graphics.ShapeData;
import app.text2.CubicCurveData;
import app.bridge2.MultiTaskHandler;
import app.utils.PaintDefaults;

import com.airbnb.lottie.parser.moshi.JsonReader$Token;
import com.airbnb.lottie.parser.moshi.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements CollectionDateCaptionListener {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    public static final MultiTaskHandler NAMES = MultiTaskHandler.ofJsonStrings("c", "v", "i", "o");

    @Override // shape.data.CollectionDateCaptionListener
    public final Object parse(a_2 reader, float scale) {
        if (reader.k() == JsonReader$Token.BEGIN_ARRAY) {
            reader.a();
        }
        reader.c();
        boolean closed = false;
        List list = null;
        List list2 = null;
        List list3 = null;
        while (reader.f()) {
            int n = reader.n(NAMES);
            if (n == 0) {
                closed = reader.g();
            } else if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        reader.o();
                        reader.q();
                    } else {
                        list3 = HomeViewModel.onValueChange(reader, scale);
                    }
                } else {
                    list2 = HomeViewModel.onValueChange(reader, scale);
                }
            } else {
                list = HomeViewModel.onValueChange(reader, scale);
            }
        }
        reader.e();
        if (reader.k() == JsonReader$Token.END_ARRAY) {
            reader.d();
        }
        // All three lists are required, otherwise the method throws IllegalArgumentException. An
        // empty vertex list gives an open shape at a new PointF with no curves, even when closed
        // was read as true.
        if (list != null && list2 != null && list3 != null) {
            if (list.isEmpty()) {
                return new ShapeData(new PointF(), false, Collections.emptyList());
            }
            int size = list.size();
            PointF pointF = (PointF) list.get(0);
            ArrayList arrayList = new ArrayList(size);
            // Curve i runs from vertex i-1 to vertex i, with controls built from list3[i-1] and
            // list2[i]. list2 and list3 must be at least as long as list, or get throws. Three
            // vertices give two curves when open and three when closed.
            for (int i = 1; i < size; i++) {
                PointF pointF2 = (PointF) list.get(i);
                int i2 = i - 1;
                PointF pointF3 = (PointF) list.get(i2);
                PointF pointF4 = (PointF) list3.get(i2);
                PointF pointF5 = (PointF) list2.get(i);
                PointF pointF6 = PaintDefaults.interpolate(pointF3, pointF4);
                PointF pointF7 = PaintDefaults.interpolate(pointF2, pointF5);
                arrayList.add(new CubicCurveData(pointF6, pointF7, pointF2));
            }
            if (closed) {
                PointF pointF8 = (PointF) list.get(0);
                int i3 = size - 1;
                PointF pointF9 = (PointF) list.get(i3);
                PointF pointF10 = (PointF) list3.get(i3);
                PointF pointF11 = (PointF) list2.get(0);
                PointF pointF12 = PaintDefaults.interpolate(pointF9, pointF10);
                PointF pointF13 = PaintDefaults.interpolate(pointF8, pointF11);
                arrayList.add(new CubicCurveData(pointF12, pointF13, pointF8));
            }
            return new ShapeData(pointF, closed, arrayList);
        }
        throw new IllegalArgumentException("Shape data was missing information.");
    }
}
