/*
 * Turns a response that maps keys to lists of images into an ImagesRequest holding, for each key,
 * the id of its largest PNG image. toRequest first builds an ImageDetail for every entry through
 * findMaxValue, isPng and getImageSize. It then drops each entry whose detail ended up with no id,
 * so keys with no PNG, or whose chosen PNG lacks an id, are absent from the request.
 */
package com.zentero.mobile.connect.provider.parser;

import android.text.TextUtils;

import com.zentero.mobile.connect.payment.ImageDetail;
import com.zentero.mobile.connect.payment.ImagesRequest;
import com.zentero.mobile.connect.provider.model.response.Image;
import com.zentero.mobile.connect.provider.model.response.ImageType;

import java.util.List;
import java.util.Map;

import static java.util.Comparator.comparing;
import static java.util.Optional.ofNullable;
import static java.util.stream.Collectors.toMap;

public class ImagesResponseParser extends AbstractResponseParser<ImagesRequest, Map<String, List<Image>>> {

    @Override
    public ImagesRequest toRequest(Map<String, List<Image>> response) {
        // Two passes: the first map keeps every key, even one with a null list, because
        // createDetail never returns null; the second keeps only details with a non-empty id.
        var data = response.entrySet().stream()
                .collect(toMap(Map.Entry::getKey, this::createDetail))
                .entrySet().stream()
                .filter(this::isValidEntry)
                .collect(toMap(Map.Entry::getKey, Map.Entry::getValue));

        return new ImagesRequest(data);
    }

    private ImageDetail createDetail(Map.Entry<String, List<Image>> entry) {
        var detail = new ImageDetail();

        // A null list leaves the id unset; a list without a PNG also leaves it unset, since
        // findMaxValue returns null and map turns that into an empty Optional.
        var imageId = ofNullable(entry.getValue())
                .map(this::findMaxValue);

        imageId.ifPresent(detail::setImageId);

        return detail;
    }

    /**
     * Picks among PNG entries only, comparing numeric sizes. Example: PNGs sized "32" and "64"
     * plus an SVG sized "128" give the id of the "64" image.
     */
    private String findMaxValue(List<Image> images) {
        return images.stream()
                .filter(this::isPng)
                .max(comparing(this::getImageSize))
                .map(Image::getImageId)
                .orElse(null);
    }

    private boolean isPng(Image image) {
        var type = ofNullable(image)
                .map(Image::getType)
                .orElse(null);

        return type == ImageType.PNG;
    }

    /**
     * Sizes are strings; a null image, a null size or a non-numeric size all rank as 0, so such
     * images lose to any PNG with a positive size.
     */
    private int getImageSize(Image image) {
        return ofNullable(image)
                .map(Image::getSize)
                .map(ImagesResponseParser::parseIntOrZero)
                .orElse(0);
    }

    private static Integer parseIntOrZero(String size) {
        try {
            return Integer.valueOf(size);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * An entry passes only when its detail exists and its id is neither null nor empty.
     */
    private boolean isValidEntry(Map.Entry<String, ImageDetail> entry) {
        return ofNullable(entry.getValue())
                .map(ImageDetail::getImageId)
                .map(ImagesResponseParser::checkNotEmpty)
                .orElse(false);
    }

    private static Boolean checkNotEmpty(String imageId) {
        return !TextUtils.isEmpty(imageId);
    }

}
