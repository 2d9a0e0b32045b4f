/*
 * Holds twelve untyped slots that serve two uses. fromJson fills them with strings taken from a
 * JSON object, while the mode-1 constructor fills them with Material shape objects. toRenderState
 * casts those shape objects into a ShapeAppearanceModel: the four points fields are corner
 * treatments for top-left, top-right, bottom-right and bottom-left. The four scale fields are the
 * matching corner sizes, and sessionId, deviceId, installId and uuid are the top, right, bottom
 * and left edges.
 */
package app.core;

import org.json.JSONObject;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.util4.AppUtils;
import app.util6.Logger2;

public final class ChannelInfo {
    public Object pointsW;
    public Object installId;
    public Object sessionId;
    public Object deviceId;
    public Object scaleW;
    public Object pointsZ;
    public Object pointsX;
    public Object pointsY;
    public Object scaleX;
    public Object scaleZ;
    public Object scaleY;
    public Object uuid;

    public ChannelInfo() {
    }

    public ChannelInfo(int mode) {
        // 只有 mode 为 1 时填充默认值
        if (mode != 1) {
            // Any mode other than 1 leaves every slot null; fromJson relies on this by passing 0.
            return;
        }
        pointsX = new RoundedCornerTreatment();
        pointsY = new RoundedCornerTreatment();
        pointsZ = new RoundedCornerTreatment();
        pointsW = new RoundedCornerTreatment();
        // Every corner is rounded with an absolute size of 0, and each edge slot below gets its
        // own object from AppUtils.newDeviceConfig.
        scaleX = new AbsoluteCornerSize(0.0F);
        scaleY = new AbsoluteCornerSize(0.0F);
        scaleZ = new AbsoluteCornerSize(0.0F);
        scaleW = new AbsoluteCornerSize(0.0F);
        sessionId = AppUtils.newDeviceConfig();
        deviceId = AppUtils.newDeviceConfig();
        installId = AppUtils.newDeviceConfig();
        uuid = AppUtils.newDeviceConfig();
    }

    public static void resetTarget(CornerTreatment d) {
        if (d instanceof RoundedCornerTreatment) {
            ((RoundedCornerTreatment) d).getClass();
        } else if (d instanceof CutCornerTreatment) {
            ((CutCornerTreatment) d).getClass();
        }
    }

    /**
     * Each JSON key fills one slot; a missing or JSON-null key gives null, and other values become
     * strings through optString, so {"cid": 12} sets scaleX to "12".
     */
    public static ChannelInfo fromJson(JSONObject json) {
        ChannelInfo ad = new ChannelInfo(0);
        ad.pointsX = json.isNull("ma") ? null : json.optString("ma");
        ad.pointsY = json.isNull("channel") ? null : json.optString("channel");
        ad.pointsZ = json.isNull("cpid") ? null : json.optString("cpid");
        ad.pointsW = json.isNull("aid") ? null : json.optString("aid");
        ad.scaleX = json.isNull("cid") ? null : json.optString("cid");
        ad.scaleY = json.isNull("promotion_name") ? null : json.optString("promotion_name");
        ad.scaleZ = json.isNull("project_name") ? null : json.optString("project_name");
        ad.scaleW = json.isNull("ad_cpname") ? null : json.optString("ad_cpname");
        ad.sessionId = json.isNull("ad_aname") ? null : json.optString("ad_aname");
        ad.deviceId = json.isNull("content") ? null : json.optString("content");
        ad.installId = json.isNull("jkey") ? null : json.optString("jkey");
        ad.uuid = json.isNull("jappkey") ? null : json.optString("jappkey");
        return ad;
    }

    /**
     * Expects each slot to hold the type set by the mode-1 constructor, since every slot is cast
     * to a corner treatment, corner size or edge treatment.
     */
    public final ShapeAppearanceModel toRenderState() {
        ShapeAppearanceModel.Builder items = ShapeAppearanceModel.builder();
        items.setTopLeftCorner((CornerTreatment) this.pointsX);
        items.setTopRightCorner((CornerTreatment) this.pointsY);
        items.setBottomRightCorner((CornerTreatment) this.pointsZ);
        items.setBottomLeftCorner((CornerTreatment) this.pointsW);
        items.setTopLeftCornerSize((CornerSize) this.scaleX);
        items.setTopRightCornerSize((CornerSize) this.scaleY);
        items.setBottomRightCornerSize((CornerSize) this.scaleZ);
        items.setBottomLeftCornerSize((CornerSize) this.scaleW);
        items.setTopEdge((EdgeTreatment) this.sessionId);
        items.setRightEdge((EdgeTreatment) this.deviceId);
        items.setBottomEdge((EdgeTreatment) this.installId);
        items.setLeftEdge((EdgeTreatment) this.uuid);
        return items.build();
    }
}
