/*
 * Sizes, rotates, recompresses and saves bitmaps, and sizes image views to fit an image. The file
 * methods first read only the bounds, so compressImageFile can choose a sample size through
 * calculateInSampleSize before decoding pixels and then write them with saveBitmap. Rotation reads
 * the EXIF orientation with getExifRotation and rewrites the image upright, either directly in
 * rotateImage or off the main thread through ImageRotateTask. The view helpers clamp a view's size
 * to limits or set a height ratio.
 */
package com.lorrorex.zixun.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrorex.libs.util.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    private static final String TAG = "ImageUtils";

    public static final int MAX_WIDTH = 225;
    public static final int MIN_WIDTH = 80;
    public static final int MAX_HEIGHT = 173;
    public static final int MIN_HEIGHT = 80;


    /**
     * Takes the larger of the two rounded-up side ratios so both decoded sides fit the request,
     * then raises it while the sampled pixel count exceeds twice the requested area. Example:
     * 4000x3000 for 225x173 gives ceil(17.78)=18 and ceil(17.34)=18, so 18; 12,000,000/324 =
     * 37,037 is under the cap of 77,850, so it stays 18. An image within both limits returns 1.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int inSampleSize = 1;

        int height = options.outHeight;
        int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = (int) Math.ceil((float) height
                    / (float) reqHeight);
            final int widthRatio = (int) Math.ceil((float) width
                    / (float) reqWidth);

            // Choose the largest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions smaller than or equal to the
            // requested height and width.
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;

            float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down
            // further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            while ((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }


    /**
     * Re-encodes as JPEG, lowering quality by 10 per step until the data is at most 200 KB or
     * quality drops below 0. It then decodes those bytes into a new Bitmap of the same size that
     * carries the JPEG loss, and leaves the input bitmap as it is.
     */
    public static Bitmap compressBitmap(Bitmap image) {
        long t = System.currentTimeMillis();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
        // Integer division means only 201 KB or more keeps the loop going: 205,824 bytes gives 201
        // and continues, while 205,000 bytes gives 200 and stops.
        while (outputStream.toByteArray().length / 1024 > 200 && options >= 0) {
            outputStream.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
            options -= 10;
        }
        ByteArrayInputStream intputStream = new ByteArrayInputStream(outputStream.toByteArray());
        image = BitmapFactory.decodeStream(intputStream, null, null);
        DebugLog.logDebug("提示","耗时：" + (System.currentTimeMillis() - t));
        return image;
    }

    /**
     * 获取图片整体尺寸
     *
     * @param path
     * @return
     */
    public static Point getImageSize(String path) {
        Point point = null;
        if (!TextUtils.isEmpty(path)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeFile(path, opts);
                point = new Point(opts.outWidth, opts.outHeight);
                return point;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return point;
    }


    /**
     * When the EXIF orientation calls for 90, 180 or 270 degrees, writes an upright JPEG copy of
     * src to dest and returns dest. Otherwise, or when src cannot be decoded, returns src and
     * leaves dest untouched. A dest that cannot be opened raises FileNotFoundException to the
     * caller.
     */
    public static File rotateImage(File src, File dest)
            throws FileNotFoundException {

        Matrix matrix = new Matrix();
        matrix.reset();
        String srcPath = src.getPath();
        int rotation = getExifRotation(srcPath);
        if (rotation != 0) {// 如果已经是正确方向了不再处理

            matrix.setRotate(rotation);

            Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
            if (bitmap == null) {
                return src;
            }

            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // 将经过处理后的图片写入文件
            FileOutputStream out = new FileOutputStream(dest);
            rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            src = dest;
        }

        return src;

    }

    /**
     * 压缩图片到指定大小，并保存到指定路径
     *
     * @param srcFileUrl
     * @param targetFileUrl
     * @param width
     * @param height
     * @return 目标文件路径，失败返回为空
     */
    public static String compressImageFile(String srcFileUrl, String targetFileUrl, int width, int height) {
        // Returns null for empty paths, non-positive limits, null options, a failed decode
        // (running out of memory included) or a failed save. Returns srcFileUrl with nothing
        // written when the image already fits. Example: 1000x800 with limits 400x400 needs
        // compression and gets a sample size of max(ceil(2.5), ceil(2)) = 3.
        if (TextUtils.isEmpty(srcFileUrl) || TextUtils.isEmpty(targetFileUrl) || width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options options = ImageUtils.getImageOptions(srcFileUrl);
        if (options == null) {
            return null;
        }
        //图片的实际高宽超过预定义的大小，才进行压缩
        boolean needCompress = options.outHeight > height || options.outWidth > width;
        if (!needCompress) {
            return srcFileUrl;
        }
        // The options came from a bounds-only decode; with that flag left set, decodeFile would
        // return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, width, height);
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(srcFileUrl, options);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return null;
        }

        File targetFile = new File(targetFileUrl);

        //图片压缩写到指定文件
        boolean saveResut = saveBitmap(bitmap, targetFile);
        if (saveResut) {
            return targetFileUrl;
        } else {
            return null;
        }
    }

    public static void rotateImageAsync(Context context, File src, File dest,
                                        ImageFileCallback callback) {
        // A new task is needed for each call because an AsyncTask runs only once; call this on the
        // main thread, where the task also shows its dialog.
        new ImageRotateTask(context, dest, callback).execute(src);
    }


    public static void setViewSize(ImageView imageView, float width, float height) {
        if (null != imageView) {
            // The limits are 80 to 225 dp wide and 80 to 173 dp tall, each passed through
            // ScreenUtils.dpToPx with the view's context; a null view is ignored.
            ImageUtils.setViewSizeWithLimits(imageView, width, height,
                    ScreenUtils.dpToPx(imageView.getContext(), MIN_WIDTH),
                    ScreenUtils.dpToPx(imageView.getContext(), MAX_WIDTH),
                    ScreenUtils.dpToPx(imageView.getContext(), MIN_HEIGHT),
                    ScreenUtils.dpToPx(imageView.getContext(), MAX_HEIGHT));
        }
    }

    /**
     * 计算 ImageView 的大小，并设置给它
     *
     * @param imageView ImageView
     * @param width     实际宽度
     * @param height    实际高度
     */
    public static void setViewSizeWithLimits(ImageView imageView, float width, float height, int MIN_WIDTH, int MAX_WIDTH, int MIN_HEIGHT, int MAX_HEIGHT) {
        // The int parameters shadow the class constants of the same names, so only the caller's
        // limits apply here; null views and non-positive sizes change nothing.
        if (null == imageView) {
            return;
        }

        if (width <= 0 || height <= 0) {
            return;
        }

        int imageViewHeight = MIN_HEIGHT;
        if (height <= MIN_HEIGHT) {
            imageViewHeight = MIN_HEIGHT;
        } else if (height >= MAX_HEIGHT) {
            imageViewHeight = MAX_HEIGHT;
        } else {
            imageViewHeight = (int) height;
        }

        // Height is clamped first, and width follows the image's aspect ratio before being clamped
        // on its own, so the ratio is lost at a width limit. With limits 80-225 wide and 80-173
        // tall, 400x100 keeps height 100 and its width of 400 becomes 225, while 50x300 gets
        // height 173 and its width of 28 becomes 80.
        int imageViewWidth = (int) (width / height * imageViewHeight);
        if (imageViewWidth <= MIN_WIDTH) {
            imageViewWidth = MIN_WIDTH;
        } else if (imageViewWidth >= MAX_WIDTH) {
            imageViewWidth = MAX_WIDTH;
        }
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        if (null == lp) {
            lp = new ViewGroup.LayoutParams(imageViewWidth, imageViewHeight);
        } else {
            lp.width = imageViewWidth;
            lp.height = imageViewHeight;
        }

        imageView.setLayoutParams(lp);

    }

    /**
     * 设置图片的宽高比
     *
     * @param imageView
     * @param imageInfo
     */
    public static void setImageHeightRatio(final DynamicHeightImageView imageView, ImageInfo imageInfo, double defaultValue) {
        if (null == imageView) {
            return;
        }

        if (null == imageInfo) {
            imageView.setHeightRatio(defaultValue);
            return;
        }

        if (imageInfo.width <= 0 || imageInfo.height <= 0) {
            imageView.setHeightRatio(defaultValue);
            return;
        }

        // The ratio is height over width, so 600 wide by 400 high gives about 0.667.
        imageView.setHeightRatio((float) imageInfo.height / imageInfo.width);

    }

    /**
     * Writes JPEG for a .jpg path or PNG for a .png path, both at quality 70 (PNG ignores it as a
     * lossless format), and returns true after either write. Any other extension creates or
     * empties the file, writes nothing and returns false; a null f returns false without touching
     * the disk.
     */
    public static boolean saveBitmap(Bitmap bm, File f) {
        boolean result = false;
        if (f != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(f);
                DebugLog.logInfo(TAG, "image = " + bm.getWidth() + " * " + bm.getHeight());
                String path = f.getAbsolutePath();
                // The extension runs from the last dot of the absolute path; a path with no dot,
                // or a null bitmap at the log line above, throws and ends as false.
                String ex = path.substring(path.lastIndexOf("."));
                ex = ex.toLowerCase();
                if (ex.endsWith("jpg")) {
                    bm.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                    result = true;
                } else if (ex.endsWith("png")) {
                    bm.compress(Bitmap.CompressFormat.PNG, 70, fos);
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
            }
        }

        return result;
    }


    /**
     * The returned options keep inJustDecodeBounds set, so clear that flag before decoding pixels
     * with them; null comes back only for an empty path or an exception.
     */
    public static BitmapFactory.Options getImageOptions(String path) {
        if (!TextUtils.isEmpty(path)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeFile(path, opts);
                return opts;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Bitmap decodeBitmap(String uri) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(uri)) {
            try {
                bitmap = BitmapFactory.decodeFile(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Gives 90, 180 or 270 for the three plain rotations, and 0 for the normal value, a missing
     * tag, the mirrored orientations or unreadable EXIF.
     */
    public static int getExifRotation(String path) {
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (exifInterface != null) {
            // 读取图片中相机方向信息
            int ori = exifInterface
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        }
        return degree;
    }


}
