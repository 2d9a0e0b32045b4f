/*
 * Orders media items according to sortType. Type 0 sorts MediaInfo by size, largest first. Types
 * 1, 3 and the default sort by addDate, newest first. Type 2 sorts lists by the addDate of their
 * first element. Type 4 sorts VideoEntity by index in ascending order.
 */
package app.media.query;

import com.media.picker.bean.ImageMedia;
import com.media.picker.bean.MediaInfo;
import com.media.picker.bean.VideoMedia;
import com.zalneren.cleanup.db.entity.VideoEntity;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

public final class MediaComparator implements Comparator {

    public final int sortType;

    public MediaComparator(int sortType) {
        this.sortType = sortType;

    }

    @Override
    public final int compare(Object obj1, Object obj2) {

        int compare = 0;

        switch (sortType) {

            case 0:
                // Passing obj2 before obj1 reverses the natural order, giving descending results.
                // Kotlin's compareValues ranks null below any value.
                compare = ComparisonsKt.compareValues(((MediaInfo) obj2).size, ((MediaInfo) obj1).size);
                break;

            case 1: {
                compare = ComparisonsKt.compareValues(((MediaInfo) obj2).addDate, ((MediaInfo) obj1).addDate);
            }
            break;

            case 2: {
                // Each list must hold at least one element, or get(0) throws.
                List val = (List) obj1;
                List val1 = (List) obj2;
                compare = ComparisonsKt.compareValues(((MediaInfo) val1.get(0)).addDate, ((MediaInfo) val.get(0)).addDate);
            }
            break;

            case 3: {

                compare = ComparisonsKt.compareValues(((ImageMedia) obj2).addDate, ((ImageMedia) obj1).addDate);
            }
            break;

            case 4: {
                compare = ComparisonsKt.compareValues(((VideoEntity) obj1).getIndex(), ((VideoEntity) obj2).getIndex());
            }
            break;

            default: {
                compare = ComparisonsKt.compareValues(((VideoMedia) obj2).addDate, ((VideoMedia) obj1).addDate);
            }
        }

        return compare;
    }
}
