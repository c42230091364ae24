/*
 * One child of a carousel post, reduced to its image versions. It is Serializable, as is the
 * ImageVersionModel it holds, so the whole object can be written by Java serialization.
 */
package com.alvatix.storysaver.instampremium.model.explore;

import com.alvatix.storysaver.instampremium.model.story.ImageVersionModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarouselMediaModel implements Serializable {
    @SerializedName("image_versions2")
    private ImageVersionModel imageVersionModel;

    public ImageVersionModel getImageVersionModel() {
        return imageVersionModel;
    }

    public void setImageVersionModel(ImageVersionModel imageVersionModel) {
        this.imageVersionModel = imageVersionModel;
    }
}
