/*
 * Keeps one items list that serves several roles, and callers must use only the methods that fit
 * what the list holds: TransformData for appendTo, ContentModel for hasSingleItem and
 * createContent, DecoderEntry for findDecoder, TranscoderEntry for the transcoder lookups, and
 * stored events for the two ResultCallback methods. The kind code chooses the list type in the
 * one-argument constructor and, in the callbacks, whether the behavior reporter (8) or the
 * AppUtils report queue (any other kind) is reset. A list holding another type makes the casts
 * throw ClassCastException.
 */
package app.registry;

import app.core.EventDatabase;
import app.core.ReportSdk;
import app.core.ResultCallback;

import app.behavior.BehaviorReporter;
import app.common.ItemChecks;
import app.util5.AppUtils;

import app.animation.content.TransformData;

import app.animation.keyframe.Content;
import app.animation.keyframe.ListContent;
import app.animation.keyframe.MergeContent;

import app.image.load.Decoder;

import app.animation.model.ComponentSource;

import app.animation.utils.CalendarTimeZone;
import app.animation.utils.ScaleUtils;

import app.animation.value.ContentModel;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import app.image.transcode.TranscoderEntry;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import app.image.provider.DecoderEntry;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class ComponentRegistry implements ComponentSource, ResultCallback {

    public final int kind;

    /**
     * Only kind 1 gets a CopyOnWriteArrayList, which can be iterated while others add to it; every
     * other code, including 8, gets a plain ArrayList.
     */
    public ComponentRegistry(int kind) {
        this.kind = kind;
        switch(kind) {
            case 1:
                this.items = new CopyOnWriteArrayList<>();
                return;
            case 2:
                this.items = new ArrayList<>();
                return;
            case 4:
                this.items = new ArrayList<>();
                return;
            case 5:
                this.items = new ArrayList<>();
                return;
            case 6:
                this.items = new ArrayList<>();
                return;
            case 7:
                this.items = new ArrayList<>();
                return;
            default:
                this.items = new ArrayList<>();
                return;
        }
    }

    // Fails on the first element; an empty list passes.
    public static void consumeFirst(List list) {
        for (Object obj : list) {
            ItemChecks.check(obj);
            // Throwing null raises a NullPointerException right after the first element is
            // checked.
            throw null;
        }
    }

    @Override
    public final void onFailure(int errorCode) {
        // On failure nothing is deleted: the pending flag is cleared and the flush task is posted
        // again after 30000 ms, that is 30 seconds.
        switch (this.kind) {
            case 8 :
                BehaviorReporter.reportPending = false;
                BehaviorReporter.behaviorHandler.postDelayed(BehaviorReporter.flushTask, 30000L);
                return;
            default :
                AppUtils.enabled = false;
                AppUtils.backgroundHandler.postDelayed(AppUtils.pendingTask, 30000L);
                return;
        }
    }

    @Override
    public final void onResult(JSONObject response) {
        // On success the events in items are deleted from "behavior_event" for kind 8 or
        // "report_event" otherwise, before the next report is scheduled or flushed.
        switch (this.kind) {
            case 8:
                BehaviorReporter.reportPending = false;
                EventDatabase.getInstance(ReportSdk.application).deleteEvents("behavior_event", this.items);
                BehaviorReporter.scheduleReport();
                return;
            default:
                AppUtils.enabled = false;
                EventDatabase.getInstance(ReportSdk.application).deleteEvents("report_event", this.items);
                AppUtils.flushReports();
                return;
        }
    }

    public final void appendTo(Path path) {
        // Walks the list from last to first, so the last transform is applied to the path first.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            TransformData data = (TransformData) this.items.get(i);
            CalendarTimeZone zone = ScaleUtils.defaultZone;
            // Null or hidden entries are skipped; scale values are percentages and rotation is in
            // degrees, so scaleX 50 becomes 0.5 and rotation 90 becomes 0.25.
            if (data != null && !data.hidden) {
                ScaleUtils.applyScale(path, data.scaleX.getValue() / 100.0f, data.scaleY.getValue() / 100.0f, data.rotation.getValue() / 360.0f);
            }
        }
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final boolean hasSingleItem() {
        // True only for exactly one item that is hidden; an empty list returns false before any
        // cast.
        return this.items.size() == 1 && ((ContentModel) this.items.get(0)).isHidden();
    }

    public final synchronized Decoder findDecoder(Class sourceClass) {
        int n = this.items.size();
        // The first entry whose dataClass equals or is a supertype of sourceClass wins, so list
        // order sets priority; null means no match.
        for (int i = 0; i < n; i++) {
            DecoderEntry decoderRegistryEntry = (DecoderEntry) this.items.get(i);
            if (decoderRegistryEntry.dataClass.isAssignableFrom(sourceClass)) {
                return decoderRegistryEntry.decoder;
            }
        }

        return null;
    }

    public final synchronized ResourceTranscoder findTranscoder(Class resourceClass, Class transcodeClass) {
        // When the resource already is the requested type, UnitTranscoder is returned without
        // looking at the list.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return UnitTranscoder.get();
        }

        Iterator iterator = this.items.iterator();

        TranscoderEntry entry;
        // An entry matches when it accepts resourceClass and its output is assignable to
        // transcodeClass; the first match in list order wins, and running out of entries throws.
        do {
            if (!iterator.hasNext()) {
                throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
            }

            entry = (TranscoderEntry)iterator.next();
        } while(!entry.sourceClass.isAssignableFrom(resourceClass) || !transcodeClass.isAssignableFrom(entry.resourceClass));

        return entry.transcoder;
    }

    public final synchronized ArrayList findTranscodeTypes(Class resourceClass, Class transcodeClass) {
        // Uses the same matching as findTranscoder but collects each distinct output class; the
        // result is empty when nothing matches.
        ArrayList<Class> classes = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            classes.add(transcodeClass);
            return classes;
        }

        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            TranscoderEntry entry = (TranscoderEntry)iterator.next();
            if (entry.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.resourceClass) && !classes.contains(entry.resourceClass)) {
                classes.add(entry.resourceClass);
            }
        }

        return classes;
    }

    @Override
    public final Content createContent() {
        // Reads item 0, so an empty list throws IndexOutOfBoundsException; a hidden first item
        // selects MergeContent and any other selects ListContent.
        if (((ContentModel) this.items.get(0)).isHidden()) {
            return new MergeContent(1, items);
        } else {
            return new ListContent(items);
        }
    }

    public ComponentRegistry(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * The reference is final, but getItems hands the same list out, so callers can change its
     * contents.
     */
    public final List items;
}
