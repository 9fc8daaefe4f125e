/*
 * Image record that ORMLite stores in the image_info table. Its identity rests on url, and its
 * JSON toString covers only @Expose fields, which include the parent link that is not persisted.
 */
package com.lorrorex.zixun.util;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "image_info")
public class ImageInfo {
    /**
     * 数据库主键
     */
    @DatabaseField(generatedId = true)
    public int imageId;

    /**
     * 图片地址
     */
    @DatabaseField
    @Expose
    public String url;

    /**
     * 图片的宽高
     */
    @DatabaseField
    @Expose
    public int width;

    @DatabaseField
    @Expose
    public int height;

    @Expose
    public ImageInfo parent;

    /**
     * Rough footprint: 64 plus the url's byte length in the platform default charset, so a 7-byte
     * url gives 71. It is zero when url is null.
     */
    public int estimateSize() {
        int size = 0;
        if (this.url != null) {
            size += 64;
            size += this.url.getBytes().length;
        }

        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null ||  !(o instanceof ImageInfo)) {
            return false;
        }
        ImageInfo otherObject = (ImageInfo) o;

        // Equality rests only on url, so an instance with a null url equals nothing but itself.
        return this.url != null && this.url.equals(otherObject.url);

    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .toJson(this);
    }
}
