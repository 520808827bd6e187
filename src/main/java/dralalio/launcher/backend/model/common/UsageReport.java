/*
 * Bundles one reporting window of usage rows and turns them into a single JSON tree for upload.
 * Each row class builds its own JsonObject in toJson. The report's toJson places its scalar fields
 * first and then one array per row list, and Serializer passes the finished tree to a JsonEncoder
 * in one call. All fields are final and set only in the constructors. Decoding is refused, so the
 * class only goes out.
 */
package dralalio.launcher.backend.model.common;

import java.util.List;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The usage report UsageReportUploader posts to the backend's "usage-report" path: the install id, the reporting window,
 * the report flags and the feed, launch, notification, activity and survey rows of that window. Its serializer writes one
 * JSON object (field names as the Java fields; upload only).
 */
public final class UsageReport {
    public static final Companion Companion = new Companion();

    /**
     * Written as UUID.toString() text, the 36-character hyphenated form; it must be non-null or
     * toJson throws.
     */
    public final UUID installId;
    public final long createdAt;
    public final long windowStart;
    public final long windowEnd;
    public final int timeZoneOffset;
    public final int flags;
    /**
     * Each of the five lists must be non-null because toJson iterates them; an empty list is still
     * written, as an empty array.
     */
    public final List<FeedEntry> feed;
    public final List<Launch> launches;
    public final List<Notification> notifications;
    public final List<Activity> activities;
    public final List<SurveyResult> surveyResults;

    public UsageReport(UUID installId, long createdAt, long windowStart, long windowEnd, int timeZoneOffset, int flags,
            List<FeedEntry> feed, List<Launch> launches, List<Notification> notifications, List<Activity> activities,
            List<SurveyResult> surveyResults) {
        this.installId = installId;
        this.createdAt = createdAt;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.timeZoneOffset = timeZoneOffset;
        this.flags = flags;
        this.feed = feed;
        this.launches = launches;
        this.notifications = notifications;
        this.activities = activities;
        this.surveyResults = surveyResults;
    }

    /** A feed row of the window: the item's type, its index, the row type and flags, the package and the item's message. */
    public static final class FeedEntry {
        public final int itemType;
        public final int index;
        public final int type;
        public final int flags;
        public final String packageName;
        public final String message;

        public FeedEntry(int itemType, int index, int type, int flags, String packageName, String message) {
            this.itemType = itemType;
            this.index = index;
            this.type = type;
            this.flags = flags;
            this.packageName = packageName;
            this.message = message;
        }

        /**
         * LinkedHashMap keeps insertion order, so the keys appear in the object in the order put
         * here. A null packageName or message becomes a JSON null rather than a string.
         */
        JsonObject toJson() {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            map.put("itemType", JsonElementKt.JsonPrimitive(itemType));
            map.put("index", JsonElementKt.JsonPrimitive(index));
            map.put("type", JsonElementKt.JsonPrimitive(type));
            map.put("flags", JsonElementKt.JsonPrimitive(flags));
            map.put("packageName", JsonElementKt.JsonPrimitive(packageName));
            map.put("message", JsonElementKt.JsonPrimitive(message));
            return new JsonObject(map);
        }
    }

    /** A launch of an item in the window. */
    public static final class Launch {
        public final String packageName;
        public final String message;
        public final int itemType;
        public final long date;
        public final int flags;
        public final int timeZoneOffset;
        public final int duration;

        public Launch(String packageName, String message, int itemType, long date, int flags, int timeZoneOffset, int duration) {
            this.packageName = packageName;
            this.message = message;
            this.itemType = itemType;
            this.date = date;
            this.flags = flags;
            this.timeZoneOffset = timeZoneOffset;
            this.duration = duration;
        }

        /**
         * date is written as a plain long number and nothing here converts units, so the backend
         * receives whatever unit the caller stored.
         */
        JsonObject toJson() {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            map.put("packageName", JsonElementKt.JsonPrimitive(packageName));
            map.put("message", JsonElementKt.JsonPrimitive(message));
            map.put("itemType", JsonElementKt.JsonPrimitive(itemType));
            map.put("date", JsonElementKt.JsonPrimitive(date));
            map.put("flags", JsonElementKt.JsonPrimitive(flags));
            map.put("timeZoneOffset", JsonElementKt.JsonPrimitive(timeZoneOffset));
            map.put("duration", JsonElementKt.JsonPrimitive(duration));
            return new JsonObject(map);
        }
    }

    /** A notification removed in the window. */
    public static final class Notification {
        public final String key;
        public final long postTime;
        public final long removedTime;
        public final int removedReason;
        public final int importance;
        public final String channelName;
        /**
         * Boxed Integer so the row can carry no sentiment at all.
         */
        public final Integer sentiment;
        public final int timeZoneOffset;
        public final int flags;

        public Notification(String key, long postTime, long removedTime, int removedReason, int importance,
                String channelName, Integer sentiment, int timeZoneOffset, int flags) {
            this.key = key;
            this.postTime = postTime;
            this.removedTime = removedTime;
            this.removedReason = removedReason;
            this.importance = importance;
            this.channelName = channelName;
            this.sentiment = sentiment;
            this.timeZoneOffset = timeZoneOffset;
            this.flags = flags;
        }

        JsonObject toJson() {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            map.put("key", JsonElementKt.JsonPrimitive(key));
            map.put("postTime", JsonElementKt.JsonPrimitive(postTime));
            map.put("removedTime", JsonElementKt.JsonPrimitive(removedTime));
            map.put("removedReason", JsonElementKt.JsonPrimitive(removedReason));
            map.put("importance", JsonElementKt.JsonPrimitive(importance));
            map.put("channelName", JsonElementKt.JsonPrimitive(channelName));
            // A null sentiment goes through the Number overload of JsonPrimitive and is written as
            // JSON null; a set value is written as a number.
            map.put("sentiment", JsonElementKt.JsonPrimitive(sentiment));
            map.put("timeZoneOffset", JsonElementKt.JsonPrimitive(timeZoneOffset));
            map.put("flags", JsonElementKt.JsonPrimitive(flags));
            return new JsonObject(map);
        }
    }

    /** An Activity row (type, offset, flags, start, duration) of the window. */
    public static final class Activity {
        public final int type;
        public final int timeZoneOffset;
        public final int flags;
        public final long startTime;
        public final long duration;

        public Activity(int type, int timeZoneOffset, int flags, long startTime, long duration) {
            this.type = type;
            this.timeZoneOffset = timeZoneOffset;
            this.flags = flags;
            this.startTime = startTime;
            this.duration = duration;
        }

        /**
         * Every field is numeric, so each of the five keys holds a JSON number, in the order put
         * here.
         */
        JsonObject toJson() {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            map.put("type", JsonElementKt.JsonPrimitive(type));
            map.put("timeZoneOffset", JsonElementKt.JsonPrimitive(timeZoneOffset));
            map.put("flags", JsonElementKt.JsonPrimitive(flags));
            map.put("startTime", JsonElementKt.JsonPrimitive(startTime));
            map.put("duration", JsonElementKt.JsonPrimitive(duration));
            return new JsonObject(map);
        }
    }

    /** A survey answer given in the window. */
    public static final class SurveyResult {
        public final int questionType;
        public final String questionReference;
        /**
         * Integer rather than int so a question can be recorded without an answer.
         */
        public final Integer answer;
        public final long timestamp;
        public final int timeZoneOffset;
        public final int flags;

        public SurveyResult(int questionType, String questionReference, Integer answer, long timestamp, int timeZoneOffset,
                int flags) {
            this.questionType = questionType;
            this.questionReference = questionReference;
            this.answer = answer;
            this.timestamp = timestamp;
            this.timeZoneOffset = timeZoneOffset;
            this.flags = flags;
        }

        JsonObject toJson() {
            Map<String, JsonElement> map = new LinkedHashMap<>();
            map.put("questionType", JsonElementKt.JsonPrimitive(questionType));
            map.put("questionReference", JsonElementKt.JsonPrimitive(questionReference));
            // A null answer is written as JSON null, the same way Notification handles a null
            // sentiment.
            map.put("answer", JsonElementKt.JsonPrimitive(answer));
            map.put("timestamp", JsonElementKt.JsonPrimitive(timestamp));
            map.put("timeZoneOffset", JsonElementKt.JsonPrimitive(timeZoneOffset));
            map.put("flags", JsonElementKt.JsonPrimitive(flags));
            return new JsonObject(map);
        }
    }

    /**
     * Builds the report object with six scalar keys first, then feed, launches, notifications,
     * activities and surveyResults as arrays in that order. Each array gets a fresh ArrayList.
     * Example: a report with two launches and no other rows gives "launches" holding two objects
     * beside four empty arrays.
     */
    JsonObject toJson() {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        map.put("installId", JsonElementKt.JsonPrimitive(installId.toString()));
        map.put("createdAt", JsonElementKt.JsonPrimitive(createdAt));
        map.put("windowStart", JsonElementKt.JsonPrimitive(windowStart));
        map.put("windowEnd", JsonElementKt.JsonPrimitive(windowEnd));
        map.put("timeZoneOffset", JsonElementKt.JsonPrimitive(timeZoneOffset));
        map.put("flags", JsonElementKt.JsonPrimitive(flags));
        List<JsonElement> list = new ArrayList<>();
        for (FeedEntry e : feed) list.add(e.toJson());
        map.put("feed", new JsonArray(list));
        list = new ArrayList<>();
        for (Launch e : launches) list.add(e.toJson());
        map.put("launches", new JsonArray(list));
        list = new ArrayList<>();
        for (Notification e : notifications) list.add(e.toJson());
        map.put("notifications", new JsonArray(list));
        list = new ArrayList<>();
        for (Activity e : activities) list.add(e.toJson());
        map.put("activities", new JsonArray(list));
        list = new ArrayList<>();
        for (SurveyResult e : surveyResults) list.add(e.toJson());
        map.put("surveyResults", new JsonArray(list));
        return new JsonObject(map);
    }

    /** Writes the report as one JSON object through the Json encoder the client uses. */
    public static final class Serializer implements KSerializer<UsageReport> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public SerialDescriptor getDescriptor() {
            // Reports JsonObject's descriptor because what serialize writes is a JsonObject tree.
            return JsonObject.Companion.serializer().getDescriptor();
        }

        /**
         * The cast means only a JSON format's encoder works; with any other Encoder the call fails
         * with ClassCastException before anything is written.
         */
        @Override
        public void serialize(Encoder encoder, UsageReport value) {
            ((JsonEncoder) encoder).encodeJsonElement(value.toJson());
        }

        /**
         * Every decode attempt fails with SerializationException, whatever the input.
         */
        @Override
        public UsageReport deserialize(Decoder decoder) {
            // The report is only ever sent.
            throw new SerializationException("UsageReport is upload-only");
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the single Serializer instance, through which kotlinx.serialization callers
            // encode a report.
            return Serializer.INSTANCE;
        }
    }
}
