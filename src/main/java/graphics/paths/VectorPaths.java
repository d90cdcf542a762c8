/*
 * Static helpers that feed fixed runs of line commands into a Compose PathBuilder. Most create
 * methods make a new builder, move it to the start point and return it open for more commands;
 * createClosedStepPath instead closes the shape and returns its nodes. The other helpers extend a
 * builder the caller already holds, and those that call close() end the current subpath, some also
 * returning the node list. The helpers mix absolute commands (horizontalLineTo, verticalLineTo,
 * lineTo) with relative ones (the Relative forms), so each argument is either a coordinate or an
 * offset from the current point, whatever its name says. One method reads a basket order item
 * attribute and has nothing to do with paths.
 */
package graphics.paths;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.nornenix.flagship.android.application.nativebasket.model.BasketOrderItem;

import java.util.List;

public abstract class VectorPaths {
    /**
     * startY is an absolute y, horizontal an offset, verticalEnd an absolute y and finalHorizontal
     * an absolute x; from (0,0) with 4, 3, 8, 1 the pen visits (0,4), (3,4), (3,8), (1,8).
     */
    public static void appendVerticalHorizontalSteps(PathBuilder path, float startY, float horizontal, float verticalEnd, float finalHorizontal) {
        path.verticalLineTo(startY);
        path.horizontalLineToRelative(horizontal);
        path.verticalLineTo(verticalEnd);
        path.horizontalLineTo(finalHorizontal);
    }

    public static void appendHorizontalVerticalLine(PathBuilder path, float x1, float y1, float dx, float dy) {
        path.horizontalLineToRelative(x1);
        path.verticalLineTo(y1);
        path.lineToRelative(dx, dy);
    }

    /**
     * All four arguments are offsets, alternating x and y. The path returns to its start only when
     * point3 is -point1 and point4 is -point2: from (2,3) with 4, 6, -4, -6 it visits (6,3),
     * (6,9), (2,9), (2,3). Otherwise close() adds a straight edge back to the subpath start.
     */
    public static void closedRelativeRectangle(PathBuilder path, float point1, float point2, float point3, float point4) {
        path.horizontalLineToRelative(point1);
        path.verticalLineToRelative(point2);
        path.horizontalLineToRelative(point3);
        path.verticalLineToRelative(point4);
        path.close();
    }

    /**
     * Despite the names, offset is an absolute x, x is an absolute y and startY is a horizontal
     * offset; from (0,0) with 5, 2, 3, 4 the points are (5,0), (5,2), (8,2), (8,6).
     */
    public static void appendHorizontalVerticalSteps(PathBuilder pathBuilder, float offset, float x, float startY, float verticalRelative) {
        pathBuilder.horizontalLineTo(offset);
        pathBuilder.verticalLineTo(x);
        pathBuilder.horizontalLineToRelative(startY);
        pathBuilder.verticalLineToRelative(verticalRelative);
    }

    public static PathBuilder createHorizontalVerticalPath(float startX, float startY, float x, float y) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.horizontalLineTo(x);
        pb.verticalLineTo(y);
        return pb;
    }

    public static PathBuilder createLineHorizontalPath(float startX, float startY, float x, float y, float dx) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.lineTo(x, y);
        pb.horizontalLineToRelative(dx);
        return pb;
    }

    /**
     * i must lie inside the attribute list or List.get throws IndexOutOfBoundsException, and
     * getItem() and getAttributes() must not return null.
     */
    public static Object getOrderItemAttribute(BasketOrderItem basketOrderItem, int i) {
        return basketOrderItem.getItem().getAttributes().get(i);
    }

    /**
     * The builder stays local and only its nodes leave, so nothing more can be added to this
     * shape; start (0,0) with 10, 5, 0 goes to (10,0), (10,5), (0,5) and closes, giving a 10 by 5
     * rectangle.
     */
    public static List createClosedStepPath(float startX, float startY, float dx, float dy, float x) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The returned list holds every node in the caller's builder, not just the three commands
     * added here.
     */
    public static List closePathWithSteps(PathBuilder pathBuilder, float dy, float x) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closePathWithLine(PathBuilder pathBuilder, float dx, float x, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closedStepPathNodes(PathBuilder pathBuilder, float x, float dy, float dx, float y) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * close() must come first so the current subpath ends before moveTo opens a new one; the
     * vertical line then belongs to the new, still open subpath.
     */
    public static void closeAndMoveVertical(PathBuilder pathBuilder, float startX, float startY, float y) {
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y);
    }

    /**
     * Both x values are absolute and both y values are offsets; from (0,0) with 2, 1, 4, 1 the
     * points are (2,0), (2,1), (4,1), (4,2).
     */
    public static void appendStaircase(PathBuilder pathBuilder, float x1, float dy1, float x2, float dy2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static PathBuilder createLineRelativeHorizontal(float startX, float startY, float dx, float dy, float x) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.lineToRelative(dx, dy);
        pb.horizontalLineTo(x);
        return pb;
    }

    public static List closeRelativeLinePath(PathBuilder pathBuilder, float dx1, float dx2, float dy) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.lineToRelative(dx2, dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void closeLinePath(PathBuilder pathBuilder, float x1, float x2, float y) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.lineTo(x2, y);
        pathBuilder.close();
    }

    public static void appendStepsHorizontalFirst(PathBuilder pathBuilder, float dx, float y, float x, float dy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy);
    }

    public static PathBuilder createVerticalStepPath(float startX, float startY, float y, float x, float dy) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.verticalLineTo(y);
        pb.horizontalLineTo(x);
        pb.verticalLineToRelative(dy);
        return pb;
    }

    public static void appendVerticalStepsEnd(PathBuilder pathBuilder, float dy, float x, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
    }

    public static void appendAlternatingSteps(PathBuilder pathBuilder, float dx1, float y, float dx2, float dy) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy);
    }

    public static PathBuilder createAlternatingPath(float startX, float startY, float y1, float dx, float y2) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.verticalLineTo(y1);
        pb.horizontalLineToRelative(dx);
        pb.verticalLineTo(y2);
        return pb;
    }

    public static void appendVerticalRelativePair(PathBuilder pathBuilder, float dy1, float x, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
    }

    public static void closedSteppedPath(PathBuilder pathBuilder, float x, float y1, float dx, float y2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    public static PathBuilder createHorizontalLinePath(float startX, float startY, float x1, float x2, float y) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.horizontalLineTo(x1);
        pb.lineTo(x2, y);
        return pb;
    }

    /**
     * Both segments are offsets, so the shape moves with the current point before close() joins it
     * back to the subpath start.
     */
    public static void closeRelativeLineHorizontal(PathBuilder pathBuilder, float dx1, float dy, float dx2) {
        pathBuilder.lineToRelative(dx1, dy);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.close();
    }

    public static void appendHorizontalVerticalEnd(PathBuilder pathBuilder, float x1, float y, float x2, float dy) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy);
    }

    public static PathBuilder createHorizontalFirstPath(float startX, float startY, float dx, float y, float x) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.horizontalLineToRelative(dx);
        pb.verticalLineTo(y);
        pb.horizontalLineTo(x);
        return pb;
    }

    public static void closeLineAfterVertical(PathBuilder pathBuilder, float dy, float x, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
    }

    public static void closedLineVerticalHorizontal(PathBuilder pathBuilder, float dx, float dy, float y, float x) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
    }

    /**
     * Every segment after moveTo is relative, so changing only startX and startY shifts the whole
     * path without changing its shape.
     */
    public static PathBuilder createRelativeStepPath(float startX, float startY, float dy1, float dx, float dy2) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(startX, startY);
        pb.verticalLineToRelative(dy1);
        pb.horizontalLineToRelative(dx);
        pb.verticalLineToRelative(dy2);
        return pb;
    }
}
