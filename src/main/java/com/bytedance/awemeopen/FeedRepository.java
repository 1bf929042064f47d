/*
 * Fetches a page of the feed over HTTP and reports the outcome. fetchFeed turns its non-null
 * arguments into query parameters, issues a GET through AoNet, and parses the body with Gson into
 * a FeedResponse. It always returns a FetchResult holding either the response or the exception it
 * caught. Before returning it calls reportFeedResult, which uses a bit mask to pick what to
 * include, sends failures to the exception reporter and the error log, and sends an analytics
 * event for every outcome.
 */
package com.bytedance.awemeopen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.domain.base.repo.GsonHolder;
import com.bytedance.awemeopen.infra.base.env.AoEnv;
import com.bytedance.awemeopen.infra.base.log.AoLogger;
import com.bytedance.awemeopen.infra.base.net.AoNet;
import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter;
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority;
import com.bytedance.awemeopen.infra.util.ActivityUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;


@SuppressLint("HardwareIds")
public final class FeedRepository {
    public static final FeedRepository INSTANCE;
    public static String feedUrl;

    static {
        INSTANCE = new FeedRepository();
        feedUrl = "https://open.douyin.com/aweme/open/export_sdk/feed";
    }

    public final FetchResult<FeedResponse> fetchFeed(
            Context context,
            String awemeId,
            List<String> awemeIds,
            String liveRoomId,
            List<String> liveRoomIds,
            boolean filterLiveCell,
            Integer queryType,
            final Integer pullType,
            final Integer count,
            final Integer minCursor,
            final Integer maxCursor,
            final Double volume,
            FeedRequestOptions options,
            FeedFetchCallback callback,
            Map<String, String> customParams) {
        // LinkedHashMap keeps insertion order, so query parameters appear in the URL in the order
        // they are added below, with customParams last.
        final Map<String, Object> mapParams = new LinkedHashMap<>();
        FeedResponse response = null;
        Exception error = null;
        try {
            final String callingId = AoEnv.getHostDeviceId();
            // device_id is sent only when the host supplies a non-empty id.
            if (!TextUtils.isEmpty(callingId)) {
                mapParams.put("device_id", callingId);
            }

            if (awemeId != null) {
                mapParams.put("aweme_id", awemeId);
            }

            if (awemeIds != null) {
                // Joins the ids with commas and no trailing comma, so ["a","b","c"] gives "a,b,c".
                // An empty list gives an empty string, which is still sent.
                String resultAwemeIdsStr = "";
                int index = 0;
                for (String collectionAwemeId : awemeIds) {
                    resultAwemeIdsStr = resultAwemeIdsStr + collectionAwemeId;
                    if (index != awemeIds.size() - 1) {
                        resultAwemeIdsStr = resultAwemeIdsStr + ",";
                    }
                    index++;
                }

                mapParams.put("aweme_ids", resultAwemeIdsStr);
            }

            if (liveRoomId != null) {
                mapParams.put("live_room_id", liveRoomId);
            }

            if (liveRoomIds != null) {
                // Applies the same comma join as for aweme ids, here to the live room ids.
                String resultLiveRoomStr = "";
                int index = 0;
                for (String liveRoomIdTmp : liveRoomIds) {
                    resultLiveRoomStr = resultLiveRoomStr + liveRoomIdTmp;
                    if (index != liveRoomIds.size() - 1) {
                        resultLiveRoomStr = resultLiveRoomStr + ",";
                    }
                    index++;
                }

                mapParams.put("live_room_ids", resultLiveRoomStr);
            }

            mapParams.put("filter_live_cell",  !filterLiveCell);

            if (queryType != null) {
                mapParams.put("type", queryType);
            }

            if (pullType != null) {
                mapParams.put("pull_type", pullType);
            }
            if (count != null) {
                mapParams.put("count", count);
            }
            if (minCursor != null) {
                mapParams.put("min_cursor", minCursor);
            }
            if (maxCursor != null) {
                mapParams.put("max_cursor", maxCursor);
            }
            if (volume != null) {
                mapParams.put("volume", volume);
            }
            if (customParams != null) {
                // putAll runs after the built-in keys, so a custom entry with the same key
                // replaces the built-in value but keeps its earlier position in the URL.
                mapParams.putAll(customParams);
            }

            Uri.Builder urlBuilder = Uri.parse(feedUrl).buildUpon();
            for (Map.Entry<String, Object> entry : mapParams.entrySet()) {
                Object value = entry.getValue();
                // Null values are skipped; the rest are converted with toString, so Integer and
                // Double values become their decimal text.
                if (value != null) {
                    urlBuilder.appendQueryParameter(entry.getKey(), value.toString());
                }
            }

            String result = AoNet.INSTANCE.getWithResponseStr(urlBuilder.build().toString());

            // A null or empty body is turned into an exception so it takes the same error path as
            // network and parse failures.
            if (result == null || result.length() == 0) {
                throw new Exception("fetchFeed but got empty body result");
            }

            response = GsonHolder.getGson().fromJson(result, FeedResponse.class);
        } catch (Exception e) {
            error = e;
            response = null;
        }

        // The impression id comes from the response's log info; it stays null when the request
        // failed or the log info is missing.
        String impressionId = null;
        if (response != null) {
            FeedLogInfo awemeLog = response.getLogInfo();
            if (awemeLog != null) {
                impressionId = awemeLog.getImprId();
            }
        }

        if (error != null) {
            String message = error.getMessage();
            if (message == null) {
                message = "";
            }

            // The last argument is a bit mask: 4 drops the exception, 16 blanks the impression id,
            // 32 drops the status code. 32 reports no status code.
            reportFeedResult(this, false, message, error, pullType, impressionId, null, null, 32);

        } else if (response == null) {
            // Mask 36 is 32 plus 4, so neither a status code nor an exception is reported. This
            // branch is reached only when parsing returned null without throwing.
            reportFeedResult(this, false, "feeditemlist null", null, pullType, impressionId, null, null, 36);

        } else {
            List<Aweme> awemes = response.getAwemeList();
            if (awemes == null) {
                // Mask 4 drops only the exception, which is already null here, so the response's
                // status code is reported. A null list and an empty list are each reported as
                // failures, with different reasons.
                reportFeedResult(this, false, "awemelist_null", null, pullType, impressionId, Integer.valueOf(response.getStatusCode()), null, 4);

            } else  if (awemes.size() == 0) {
                reportFeedResult(this, false, "awemelist_size_0", null, pullType, impressionId, Integer.valueOf(response.getStatusCode()), null, 4);

            } else {
                // Only a non-empty aweme list counts as success.
                reportFeedResult(this, true, "success", null, pullType, impressionId, Integer.valueOf(response.getStatusCode()), null, 4);
            }
        }

        // After any exception, response is null and error is set. Otherwise error is null, and the
        // response may still hold a null or empty aweme list.
        return new FetchResult<FeedResponse>(response, error);
    }

    /**
     * dropMask is a flag mask read bit by bit below. Failures also go to the exception reporter
     * and the error log; every call also sends the analytics event.
     */
    public static void reportFeedResult(FeedRepository feedRepository, boolean isSuccess, String message, Exception exception, Integer pullType, String impressionId, Integer statusCode, String rawBody, int dropMask) {
        String errorString;
        int endIndex;

        Exception reportedException = exception;
        String reportedImpressionId = impressionId;

        // With bit 4 set, the reporter gets a bare new Exception and the event's error_exception
        // field is null.
        if ((dropMask & 4) != 0) {
            reportedException = null;
        }

        if ((dropMask & 16) != 0) {
            reportedImpressionId = "";
        }


        Integer reportedStatusCode = statusCode;

        if ((dropMask & 32) != 0) {
            reportedStatusCode = null;
        }

        // A null body counts as length 0 and is passed on as null.
        if (rawBody == null) {
            endIndex = 0;
        } else {
            endIndex = rawBody.length();
        }

        String shortRawBodyStr = rawBody;
        // Bodies longer than 200 characters are cut to their first 200; for example, a
        // 350-character body keeps its first 200 for both the error string and the event.
        if (endIndex > 200) {
            shortRawBodyStr = rawBody != null ? rawBody.substring(0, 200) : null;
        }

        // Runs on failures only. The reporter always receives a non-null exception, falling back
        // to a new empty Exception when none is kept. The log line carries the full, untruncated
        // body.
        if (!isSuccess) {
            errorString = "imprId:" + reportedImpressionId + ",short_raw_response:" + shortRawBodyStr;

            Exception e;
            if (reportedException == null) {
                e = new Exception();
            } else {
                e = reportedException;
            }
            AoExceptionReporter.INSTANCE.report(ErrorPriority.p1,
                        "ao_feed_request_result",
                        "exception",
                        errorString,
                        e);

            AoLogger.e("FeedRepository",
                       Intrinsics.stringPlus("raw feed response:", rawBody));
        }

        String reportStr = reportedException != null ? ActivityUtil.INSTANCE.stackTraceToString(reportedException) : null;

        // Sent on every call, success or not. Several values here may be null, such as a dropped
        // status code or a missing body.
        EventBuilder.create("ao_feed_request_result")
                .put("status_code", reportedStatusCode)
                .put("pull_type", pullType)
                .put("impr_id", reportedImpressionId)
                .put("is_success", isSuccess ? "1" : "0")
                .put("reason", message)
                .put("error_exception", reportStr)
                .put("response_str", shortRawBodyStr)
                .build()
                .report();
    }
}
