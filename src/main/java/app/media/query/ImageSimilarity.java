/*
 * Groups images by how alike their pixels look. getScaledPixels shrinks a bitmap to a 64 by 64
 * array of ARGB ints. computeRmse scores two such arrays by root-mean-square colour difference.
 * groupSimilarImages clusters the arrays so that every pair inside a group scores below the
 * threshold. scaleBitmap recycles its input whenever it returns a new bitmap, so a caller must not
 * draw or read the original afterwards.
 */
package app.media.query;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import app.log.AppLog2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public abstract class ImageSimilarity {

    private static final int SIZE = 64;
    private static int[] pixels1 = new int[SIZE * SIZE];
    private static int[] pixels2 = new int[SIZE * SIZE];

    /**
     * Greedy clustering in list order: each array not yet grouped seeds a new group, and later
     * candidates join only if they are under the threshold against every current member. The
     * result therefore depends on input order. Singletons are still added as groups, and an empty
     * list gives an empty result. HashSet on int[] compares array references, so two distinct
     * arrays with equal contents are treated as separate images.
     */
    public static ArrayList<ArrayList<int[]>> groupSimilarImages(ArrayList<int[]> imageListPixels, double rmseThreshold) {

        ArrayList groups = new ArrayList();
        HashSet grouped = new HashSet();

        for (int[] outer : (ArrayList<int[]>) imageListPixels) {

            if (!grouped.contains(outer)) {

                ArrayList similarGroup = new ArrayList();
                similarGroup.add(outer);
                grouped.add(outer);

                for (int[] inner : (ArrayList<int[]>) imageListPixels) {

                    if (outer != inner && !grouped.contains(inner)) {

                        // The seed is also the group's first member, so this test is repeated in
                        // the loop below; here it rejects most candidates before that loop runs.
                        if (computeRmse(outer, inner) < rmseThreshold) {

                            // every member of the group has to be close enough
                            boolean groupEligible = true;

                            for (int[] member : (ArrayList<int[]>) similarGroup) {

                                if (computeRmse(member, inner) >= rmseThreshold) {
                                    groupEligible = false;
                                    break;
                                }
                            }

                            if (groupEligible) {
                                similarGroup.add(inner);
                                grouped.add(inner);
                            }
                        }
                    }

                }

                groups.add(similarGroup);
            }

        }

        return groups;
    }


    /**
     * Averages the per-channel mean squared differences of red, green and blue, then takes the
     * square root; alpha is ignored. For example, if every pixel differs by 10 in red only, red
     * gives 100, the mean over three channels is about 33.3, and the result is about 5.77. The
     * second array must be at least as long as the first, and empty arrays give 0/0, which is NaN.
     * With 4096 pixels a channel sum is at most 4096 × 65025, about 266 million, which fits in an
     * int.
     */
    public static double computeRmse(int[] first, int[] second) {


        int greenSum = 0;
        int blueSum = 0;
        int redSum = 0;

        int count = first.length;
        double rmse;

        for (int i = 0; i < first.length; ++i) {

            int redDelta = Color.red(first[i]) - Color.red(second[i]);
            int blueDelta = Color.blue(first[i]) - Color.blue(second[i]);
            int greenDelta = Color.green(first[i]) - Color.green(second[i]);

            redSum += redDelta * redDelta;
            blueSum += blueDelta * blueDelta;
            greenSum += greenDelta * greenDelta;
        }

        rmse = (greenSum * 1.0 / (double) count + (blueSum * 1.0 / (double) count + redSum * 1.0 / (double) count)) / 3.0;
        rmse = Math.sqrt(rmse);

        int level = AppLog2.level;
        AppLog2.log("RMSE", "pixel delta " + rmse);

        return rmse;
    }


    /**
     * Returns null for a null bitmap or one with zero width or height. Otherwise it copies the 64
     * by 64 scaled pixels row by row with stride SIZE. The input bitmap is recycled unless it was
     * already 64 by 64.
     */
    public static int[] getScaledPixels(Bitmap bitmap) {

        if (bitmap == null) {
            return null;
        } else {

            try {
                Bitmap scaled = scaleBitmap(bitmap, (float) SIZE);
                int[] pixels = new int[SIZE * SIZE];
                scaled.getPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
                return pixels;
            } catch (IOException ex) {


                return null;
            }
        }
    }


    /**
     * Scales x and y independently, so the aspect ratio is not kept: a 128 by 64 bitmap gets
     * scaleX 0.5 and scaleY 1.0. A bitmap already dimension by dimension is returned as is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float dimension) throws IOException {

        if (bitmap == null) {
            throw new IOException("invalid image");
        } else {

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            if (width != 0 && height != 0) {

                if ((float) width == dimension && (float) height == dimension) {
                    return bitmap;
                } else {

                    Matrix matrix = new Matrix();
                    float widthF = (float) width;
                    float scaleX = dimension / widthF;
                    float scaleY = dimension / (float) height;

                    matrix.postScale(scaleX, scaleY);
                    Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                    bitmap.recycle();
                    return scaled;
                }
            } else {
                throw new IOException("invalid image");
            }

        }
    }
}
