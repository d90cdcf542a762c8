/*
 * Models a keyline layout as one anchor state plus ordered lists of states shifted toward the
 * start and toward the end. The constructor derives each side's total shift distance from focal
 * keyline positions and turns it into normalized offsets with computeOffsets. getShiftedState uses
 * those offsets to pick two neighbouring states for a scroll progress and blend them with lerp.
 * moveItem and adjustUnfocused are static builders that make new states by reordering items or
 * shrinking unfocused ones.
 */
package app.keyline;

import app.animation.ColorInterpolator;
import app.basket.ComposeHelpers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds an anchor keyline state together with its shifted states towards the start and the end,
 * and picks or interpolates between them by scroll progress.
 */
public final class KeylineState {

    /**
     * Returned unchanged while scroll progress lies between the two shift ranges.
     */
    public final ConsentPrefsChecker anchor;
    public final List startKeylines;
    public final List endKeylines;

    public final float startSpacing;
    public final float endSpacing;

    public final float[] startOffsets;
    public final float[] endOffsets;

    public KeylineState(
            ConsentPrefsChecker anchor,
            ArrayList startKeylines,
            ArrayList endKeylines) {
        this.anchor = anchor;

        // Collections.unmodifiableList gives read-only views, so later changes to the passed
        // ArrayLists still show through here.
        this.startKeylines = Collections.unmodifiableList(startKeylines);
        this.endKeylines = Collections.unmodifiableList(endKeylines);

        // The distance the first focal keyline moves between the anchor and the state c_2.f picks
        // from startKeylines; it must be set before computeOffsets, which divides by it.
        startSpacing =
                ((ConsentPrefsChecker) androidx.compose.material3.c_2.f(1, startKeylines)).firstFocalKeyline().loc
                        - anchor.firstFocalKeyline().loc;
        // Subtracted in the reverse order of startSpacing, matching the backward branch of
        // computeOffsets.
        endSpacing =
                anchor.lastFocalKeyline().loc
                        - ((ConsentPrefsChecker) androidx.compose.material3.c_2.f(1, endKeylines)).lastFocalKeyline().loc;

        startOffsets = computeOffsets(startSpacing, startKeylines, /* forward= */ true);
        endOffsets = computeOffsets(endSpacing, endKeylines, false);
    }

    /**
     * Computes the normalized offsets of keylines as seen in {@link KeylineState#startOffsets} and
     * {@link KeylineState#endOffsets}.
     */
    public static float[] computeOffsets(float shiftSize, ArrayList shift, boolean forward) {
        // Worked example: shiftSize 100 and three states whose first focal keylines sit at 0, 40
        // and 100 give offsets 0, 0.4 and 1.
        int size = shift.size();
        float[] offsets = new float[size];
        // Index 0 keeps the array default 0 and the last entry is forced to 1, so a progress of 1
        // always finds a pair; an empty list returns an empty array and a single state returns
        // {0}.
        for (int i = 1; i < size; i++) {
            ConsentPrefsChecker prevKeyline = (ConsentPrefsChecker) shift.get(i - 1);
            ConsentPrefsChecker keyline = (ConsentPrefsChecker) shift.get(i);
            float distance;
            if (forward) {
                distance = keyline.firstFocalKeyline().loc - prevKeyline.firstFocalKeyline().loc;
            } else {
                distance = prevKeyline.lastFocalKeyline().loc - keyline.lastFocalKeyline().loc;
            }
            // A shiftSize of 0 makes the middle entries infinite or NaN, since float division does
            // not throw.
            offsets[i] = i == size - 1 ? 1.0f : offsets[i - 1] + distance / shiftSize;
        }
        return offsets;
    }

    public static ConsentPrefsChecker moveItem(
            ConsentPrefsChecker state, int fromIndex, int toIndex, float startOffset,
            int firstFocalIndex, int lastFocalIndex, float containerSize) {
        // Works on a copy, so the passed state's keyline list is not reordered.
        ArrayList shiftedItems = new ArrayList<>(state.keylines);

        // Move the item in the list.
        TouchDismissListener item = (TouchDismissListener) shiftedItems.remove(fromIndex);
        // toIndex is applied after the removal, so it counts positions in the list that already
        // lacks the item.
        shiftedItems.add(toIndex, item);

        // Create a new anchor for this new keyline state.
        ApiCallExecutor anchorBuilder =
                new ApiCallExecutor(state.itemSize, containerSize);

        float currentOffset = startOffset;
        // Items are laid end to end from startOffset with each keyline at its centre, and focal
        // indices refer to positions in the reordered list; with startOffset 0 and masked sizes 40
        // and 60 the centres are 20 and 70.
        for (int i = 0; i < shiftedItems.size(); i++) {
            TouchDismissListener currentItem = (TouchDismissListener) shiftedItems.get(i);
            // Items inside the given focal range are added as focal.
            boolean focused = i >= firstFocalIndex && i <= lastFocalIndex;
            anchorBuilder.addKeyline(
                    currentItem.maskedItemSize / 2f + currentOffset,
                    currentItem.mask,
                    currentItem.maskedItemSize,
                    focused,
                    currentItem.isAnchor,
                    currentItem.cutoff,
                    0,
                    0);

            currentOffset += currentItem.maskedItemSize;
        }

        return anchorBuilder.build();
    }

    public final ConsentPrefsChecker getEndState() {
        return (ConsentPrefsChecker) ComposeHelpers.elementFromStart(1, endKeylines);
    }

    public static ConsentPrefsChecker adjustUnfocused(
            ConsentPrefsChecker state,
            float availableMaskZoneSpace,
            float containerSize,
            boolean isStartShift,
            float currentScrollOffset) {
        // The copy is walked in the original order, so focal checks compare against the state's
        // own firstFocalIndex and lastFocalIndex.
        ArrayList shiftedItems = new ArrayList<>(state.keylines);
        ApiCallExecutor newAnchorKeylineBuilder =
                new ApiCallExecutor(state.itemSize, containerSize);

        // Spread the available mask zone space evenly over all non-anchor items.
        int numberOfAnchorItems = 0;
        for (TouchDismissListener item : (List<TouchDismissListener>) state.keylines) {
            if (item.isAnchor) {
                numberOfAnchorItems += 1;
            }
        }
        // Worked example: 30 units of mask zone space over 4 keylines with 1 anchor shrinks each
        // of the 3 others by 10; if every keyline is an anchor the divisor is 0 and the float
        // result is infinite.
        float extraUnfocusedFinalSize =
                availableMaskZoneSpace / (state.keylines.size() - numberOfAnchorItems);

        // On a start shift the packed items begin after the mask zone; on an end shift they begin
        // at 0, leaving the zone after them.
        float currentOffset = isStartShift ? availableMaskZoneSpace : 0f;

        for (int i = 0; i < shiftedItems.size(); i++) {
            TouchDismissListener item = (TouchDismissListener) shiftedItems.get(i);
            if (item.isAnchor) {
                // Anchor keylines are copied unchanged.
                newAnchorKeylineBuilder.addKeyline(
                        item.locOffset, item.mask, item.maskedItemSize, false, true, item.cutoff, 0, 0);
                // Anchors do not advance currentOffset, so the following items pack as if the
                // anchor took no space.
                continue;
            }

            boolean focused = i >= state.firstFocalIndex && i <= state.lastFocalIndex;
            // Shrink the item to leave room for the mask zone.
            float newSize = item.maskedItemSize - extraUnfocusedFinalSize;
            float newTopEdge =
                    DelayedQuantityUpdate.calculateMask(newSize, state.itemSize, currentScrollOffset);

            float currentCenterOffset = (newSize / 2f) + currentOffset;
            // Worked example: on a start shift with the 30-unit zone, a first non-anchor item of
            // masked size 50 at locOffset 25 shrinks to 40, gets centre 50 and a top shift of 25;
            // an end shift puts the difference in the bottom shift instead.
            float newTopShift =
                    isStartShift ? currentCenterOffset - item.locOffset : 0f;
            float newBottomShift =
                    isStartShift ? 0f : currentCenterOffset - item.locOffset;

            newAnchorKeylineBuilder.addKeyline(
                    currentCenterOffset,
                    newTopEdge,
                    newSize,
                    focused,
                    /* isAnchor= */ false,
                    item.cutoff,
                    newTopShift,
                    newBottomShift);
            currentOffset += newSize;
        }
        return newAnchorKeylineBuilder.build();
    }

    /**
     * Returns the state for the given scroll progress: interpolated between the start shift steps
     * near the start, between the end shift steps near the end, and the anchor state in between.
     */
    public final ConsentPrefsChecker getShiftedState(
            float scrollProgress,
            float scrollProgressStart,
            float scrollProgressEnd) {
        // Progress bounds of the start and end shift ranges.
        float startStateProgressBound = scrollProgressStart + startSpacing;
        float endStateProgressBound = scrollProgressEnd - endSpacing;

        // When a shift range equals the padding shift of its outer state, the bound is moved by it.
        float startItemSize = getStartState().firstNonAnchorKeyline().startPaddingShift;
        float endItemSize = getEndState().lastNonAnchorKeyline().endPaddingShift;
        // With scrollProgressStart 0, startSpacing 20 and a matching padding shift of 20, the
        // start range ends at 40 instead of 20.
        if (startSpacing == startItemSize) {
            startStateProgressBound += startItemSize;
        }
        if (endSpacing == endItemSize) {
            endStateProgressBound -= endItemSize;
        }

        List keylines;
        float progress;
        float[] offsets;
        // Exactly at a bound the anchor is returned, since both comparisons are strict.
        if (scrollProgress < startStateProgressBound) {
            progress =
                    ColorInterpolator.lerpRange(1f, 0f, scrollProgressStart, startStateProgressBound, scrollProgress);
            keylines = startKeylines;
            offsets = startOffsets;
        } else if (scrollProgress > endStateProgressBound) {
            progress =
                    ColorInterpolator.lerpRange(0f, 1f, endStateProgressBound, scrollProgressEnd, scrollProgress);
            keylines = endKeylines;
            offsets = endOffsets;
        } else {
            return anchor;
        }

        // Linear search to find the two states to interpolate between.
        int size = keylines.size();
        // Slot 0 holds the blend fraction and slots 1 and 2 the two state indices, stored as
        // floats and cast back when reading.
        float[] lerpIndices = new float[]{0f, 0f, 0f};
        float offsetVal = offsets[0];
        for (int i = 1; i < size; i++) {
            // Worked example: offsets {0, 0.4, 1} and progress 0.7 skip i = 1, set offsetVal to
            // 0.4 and stop at i = 2, blending states 1 and 2 over 0.4 to 1; if no offset reaches
            // progress, or there is one state, the array stays zeros and state 0 is blended with
            // itself.
            if (progress <= offsets[i]) {
                lerpIndices[1] = i - 1;
                lerpIndices[2] = i;

                lerpIndices[0] = ColorInterpolator.lerpRange(0f, 1f, offsetVal, offsets[i], progress);
                break;
            }
            offsetVal = offsets[i];
        }
        ConsentPrefsChecker currentState = (ConsentPrefsChecker) keylines.get((int) lerpIndices[1]);
        ConsentPrefsChecker nextState = (ConsentPrefsChecker) keylines.get((int) lerpIndices[2]);

        return lerp(currentState, nextState, lerpIndices[0]);
    }

    /** Linearly interpolates every keyline of {@code anchor1} and {@code anchor2} by {@code offset}. */
    private static ConsentPrefsChecker lerp(
            ConsentPrefsChecker anchor1, ConsentPrefsChecker anchor2, float offset) {
        // Both checks guard the index-by-index pairing below, which needs equal item sizes and
        // equal keyline counts.
        if (anchor1.itemSize != anchor2.itemSize) {
            throw new IllegalArgumentException(
                    "Keylines being linearly interpolated must have the same item size.");
        }
        if (anchor1.keylines.size()
                != anchor2.keylines.size()) {
            throw new IllegalArgumentException(
                    "Keylines being linearly interpolated must have the same number of keylines.");
        }

        ArrayList interpolatedKeylines = new ArrayList<>();
        for (int i = 0; i < anchor1.keylines.size(); i++) {
            TouchDismissListener keyline1 = (TouchDismissListener) anchor1.keylines.get(i);
            TouchDismissListener keyline2 = (TouchDismissListener) anchor2.keylines.get(i);

            // Only loc, locOffset, mask and maskedItemSize are blended; every new keyline gets
            // false and zeros for the other constructor arguments.
            interpolatedKeylines.add(
                    new TouchDismissListener(
                            ColorInterpolator.lerp(keyline1.loc, keyline2.loc, offset),
                            ColorInterpolator.lerp(keyline1.locOffset, keyline2.locOffset, offset),
                            ColorInterpolator.lerp(keyline1.mask, keyline2.mask, offset),
                            ColorInterpolator.lerp(keyline1.maskedItemSize, keyline2.maskedItemSize, offset),
                            false, 0, 0, 0));
        }

        // Focal indices are integers, so they go through lerpInt rather than the float lerp.
        int interpolatedFirstFocalIndex =
                ColorInterpolator.lerpInt(anchor1.firstFocalIndex, anchor2.firstFocalIndex, offset);
        int interpolatedLastFocalIndex =
                ColorInterpolator.lerpInt(anchor1.lastFocalIndex, anchor2.lastFocalIndex, offset);
        return new ConsentPrefsChecker(
                anchor1.itemSize, interpolatedKeylines, interpolatedFirstFocalIndex, interpolatedLastFocalIndex);
    }

    /**
     * Used with getEndState by getShiftedState to read the padding shifts that may widen the shift
     * ranges.
     */
    public final ConsentPrefsChecker getStartState() {
        return (ConsentPrefsChecker) ComposeHelpers.elementFromStart(1, startKeylines);
    }
}
