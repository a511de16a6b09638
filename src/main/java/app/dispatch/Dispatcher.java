/*
 * Talks to S3 over plain HTTP. Requests are built by createRequest and filled in by listObjects,
 * uploadObject or downloadObject. All of them go through executeRequest, which calls sign, streams
 * bodies with send or receive, and turns unexpected statuses into exceptions through errorMessage.
 * The shared instance has no credentials and only hands out per-profile clients through getClient.
 * An instance built around an S3ViewerActivity serves as the ResultCallback of a bucket listing
 * and fills that activity's selector.
 */
package app.dispatch;

import android.widget.ArrayAdapter;

import app.tasks.DeferredTask;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.encoding.UrlEncoding;
import app.events.EventDataHelper;
import app.net.HttpMethod;
import app.net.ProgressEvent;
import app.net.ProgressState;
import app.net.RequestSigner;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import app.net.TransferEventHandler;
import app.net.TransferRequest;
import app.tasks.Task;
import app.transfer.DownloadTask;
import mr.onno.aws.s3.Bucket;
import mr.onno.aws.s3.ListObjectsV2Result;
import mr.onno.aws.services.ErrorResult;
import mr.onno.aws.services.Persistence;
import mr.onno.aws.services.ResultCallback;
import mr.onno.aws.ui.activities.S3ViewerActivity;
import parsing.ResponseParser;
import util.DateFormats;

/**
 * The app's S3 client.
 * Built with an EventDataHelper it is a client for those credentials: source is the access key id,
 * factory the secret key, cache the endpoint ("scheme://host:port", or a bare host reached over
 * https) and listener the region. Requests are path-style ("/bucket/key"), signed with AWS
 * Signature V4 and sent with HttpURLConnection; a status other than the expected one (any 2xx unless
 * the request names one) throws a RuntimeException whose message carries the server's error.
 * Built with any other object it only carries it as receiver; with an S3ViewerActivity it is the
 * callback of the bucket listing.
 */
public final class Dispatcher implements ResultCallback {
    /**
     * Payload hash signed for every request that is not a PUT, since those requests send no body.
     */
    private static final String EMPTY_SHA256 = "e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855";

    /**
     * Gives the client of the active profile (getClient).
     */
    public static final Dispatcher instance = new Dispatcher((Object) null);

    /**
     * Set only by the Object constructor. populateBuckets casts it to S3ViewerActivity, so it must
     * be one whenever that path runs.
     */
    public final Object receiver;
    /**
     * Must be non-null before any request method runs; receiver-only instances leave it null.
     */
    public final EventDataHelper credentials;

    public Dispatcher(Object receiver) {
        this.receiver = receiver;
        this.credentials = null;
    }

    /**
     * The credentials are read at each request, so they may still be filled in after this.
     */
    public Dispatcher(EventDataHelper credentials) {
        this.receiver = null;
        this.credentials = credentials;
    }

    public static Dispatcher getInstance() {
        return instance;
    }

    /**
     * A client for the active profile, the one with the top priority.
     */
    public Dispatcher getClient() {
        // Builds a new client on every call, so a change of top-priority profile applies to the
        // next call. The profile query runs on the calling thread.
        return new Dispatcher(new EventDataHelper(
                Persistence.Companion.getSingleton().getDb().getAccessProfileDao().getTopPriorityProfile()));
    }

    public ServiceRequest createRequest(HttpMethod method) {
        ServiceRequest request = new ServiceRequest();
        request.setMethod(method);
        // The map must be mutable: executeRequest removes Content-Length from it and sign adds
        // three headers to it.
        request.setHeaders(new HashMap<>());
        return request;
    }

    /**
     * Sends request to the key it holds (an encoded path, with its query after "?" in sorted
     * order) and returns what the request's body makes of the response. A PUT sends the request's
     * content with the length in its "Content-Length" header, reporting each chunk to its
     * callback; when the callback reports the transfer cancelled it stops, sends a CANCELLED event
     * and returns null. With a sink the response is copied there instead, counted into download
     * while the progress ticker runs, and null is returned.
     */
    public Object executeRequest(ServiceRequest request, OutputStream sink, DownloadTask download) {
        try {
            String endpoint = (String) credentials.cache;
            URL url = new URL((endpoint.contains("://") ? endpoint : "https://" + endpoint) + request.getKey());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                String method = request.getMethod().name();
                connection.setRequestMethod(method);
                // Removed before signing, so Content-Length is neither signed nor copied as a
                // request property; setFixedLengthStreamingMode supplies the length instead.
                String length = request.getHeaders().remove("Content-Length");
                boolean put = request.getMethod() == HttpMethod.PUT;
                // PUT bodies are streamed, so their hash is never computed and UNSIGNED-PAYLOAD is
                // signed instead. sign must run before the header loop, so that the headers it
                // adds reach the connection.
                sign(request, url, put ? "UNSIGNED-PAYLOAD" : EMPTY_SHA256);
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (request.getContentType() != null) {
                    connection.setRequestProperty("Content-Type", request.getContentType());
                }
                if (put) {
                    // S3 wants the length of every PUT, a zero-byte "folder/" key's too.
                    long size = length == null ? 0 : Long.parseLong(length);
                    connection.setDoOutput(true);
                    // The content must supply exactly size bytes for the fixed-length request to
                    // complete.
                    connection.setFixedLengthStreamingMode(size);
                    OutputStream out = connection.getOutputStream();
                    // send returns false only when the transfer is cancelled. In that case the
                    // output stream is left open, the outer finally disconnects, and the response
                    // is never read.
                    if (request.getContent() != null && !send(request.getContent(), out, request.getCallback(), size)) {
                        request.getCallback().onProgressEvent(new ProgressEvent(size, 0, ProgressState.CANCELLED));
                        return null;
                    }
                    out.close();
                }
                int status = connection.getResponseCode();
                int expected = request.getExpectedStatus();
                // For example, expected 0 with status 204 passes (204 / 100 == 2), while expected
                // 200 with status 204 throws.
                if (expected != 0 ? status != expected : status / 100 != 2) {
                    throw new RuntimeException(errorMessage(connection, status));
                }
                // Reached only on success. Error bodies are read through getErrorStream in
                // errorMessage.
                InputStream data = connection.getInputStream();
                try {
                    // A non-null sink needs a non-null download; downloadObject always passes them
                    // together.
                    if (sink != null) {
                        String size = connection.getHeaderField("Content-Length");
                        // -1 marks an unknown length, for example when the response carries no
                        // Content-Length header.
                        download.totalBytes = size == null ? -1 : Long.parseLong(size);
                        receive(data, sink, request.getCallback(), download);
                        return null;
                    }
                    HashMap<String, String> headers = new HashMap<>();
                    for (String name : connection.getHeaderFields().keySet()) {
                        // HttpURLConnection lists the status line under a null key, which is
                        // skipped here. A repeated header keeps only the value that getHeaderField
                        // returns.
                        if (name != null) {
                            headers.put(name, connection.getHeaderField(name));
                        }
                    }
                    // Without a parser, the body is closed unread and null is returned.
                    return request.getParser() == null ? null : request.getParser().execute(new ServiceResponse(headers, data));
                } finally {
                    data.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Wraps IOExceptions as unchecked, so callers see every failure as a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Lists prefix in bucket with delimiter "/", following continuation tokens: the folders are the
     * common prefixes, the files the object summaries of every page.
     */
    public ListObjectsV2Result listObjects(String bucket, String prefix) {
        ListObjectsV2Result result = null;
        String token = null;
        do {
            ServiceRequest request = createRequest(HttpMethod.GET);
            // The parameters in sorted order, as Signature V4 signs them.
            String query = (token == null ? "" : "continuation-token=" + UrlEncoding.encode(token, false) + "&")
                    + "delimiter=%2F&encoding-type=url&list-type=2&prefix=" + UrlEncoding.encode(prefix, false);
            // The bucket is encoded in path mode so that its leading "/" stays. For example,
            // bucket "my b" with prefix "a/" gives
            // "/my%20b?delimiter=%2F&encoding-type=url&list-type=2&prefix=a%2F".
            request.setKey(UrlEncoding.encode("/" + bucket, true) + "?" + query);
            request.setParser(new ResponseParser(0));
            ListObjectsV2Result page = (ListObjectsV2Result) executeRequest(request, null, null);
            // The first page becomes the result, and later pages are appended into its lists, so
            // those lists must be mutable.
            if (result == null) {
                result = page;
            } else {
                result.getObjectSummaries().addAll(page.getObjectSummaries());
                result.getCommonPrefixes().addAll(page.getCommonPrefixes());
            }
            // A page that is not truncated, or that is truncated but has no next token, ends the
            // loop.
            token = page.isTruncated() ? page.getNextContinuationToken() : null;
        } while (token != null);
        return result;
    }

    /**
     * Uploads one file (see TransferRunnable): profileId is the bucket, sourcePath the key,
     * recordId the content stream, fileName its content type and fileSize its length; tag hears
     * the progress and its COMPLETED event.
     */
    public void uploadObject(TransferRequest transfer) {
        // recordId must be an InputStream and tag a TransferEventHandler; a value of another type
        // fails its cast before any request is made.
        InputStream content = (InputStream) transfer.recordId;
        TransferEventHandler progress = (TransferEventHandler) transfer.tag;
        try {
            ServiceRequest request = createRequest(HttpMethod.PUT);
            request.setPath("/" + transfer.profileId + "/" + transfer.sourcePath);
            request.setContentType(transfer.fileName);
            // Passed as a header so that executeRequest can take it out again for fixed-length
            // streaming.
            request.getHeaders().put("Content-Length", String.valueOf(transfer.fileSize));
            request.setContent(content);
            request.setCallback(progress);
            request.setParser(new ResponseParser(9));
            // A cancelled upload returns null, so COMPLETED is sent only when the parser produced
            // a result.
            if (executeRequest(request, null, null) != null) {
                progress.onProgressEvent(new ProgressEvent(transfer.fileSize, 0, ProgressState.COMPLETED));
            }
        } finally {
            try {
                // The stream is closed whether the upload succeeded, was cancelled or threw. A
                // failure to close is ignored, so it cannot replace the original exception.
                content.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Downloads bucket/key into out and closes it. progress hears the progress ticker's events
     * and cancel is asked between chunks whether the transfer was cancelled.
     */
    public void downloadObject(String bucket, String key, OutputStream out, TransferEventHandler progress,
                               TransferEventHandler cancel) {
        try {
            ServiceRequest request = createRequest(HttpMethod.GET);
            request.setPath("/" + bucket + "/" + key);
            // cancel, not progress, becomes the request callback. receive polls it between chunks,
            // while progress receives only the ticker's events through DownloadTask.
            request.setCallback(cancel);
            executeRequest(request, out, new DownloadTask(progress));
        } finally {
            try {
                // out is closed on every exit, including a cancelled or failed download; a failure
                // to close is ignored.
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Shows buckets in the receiving S3ViewerActivity's bucket selector, then picks one (Task
     * kind 16).
     */
    public void populateBuckets(List buckets) {
        S3ViewerActivity activity = (S3ViewerActivity) receiver;
        // A copy, so that later changes to the caller's list do not alter the activity's list. Its
        // order matches the adapter's positions.
        activity.buckets = new ArrayList(buckets);
        ArrayList<String> names = new ArrayList<>();
        // Every element must be a Bucket; the spinner shows their names in list order.
        for (Object bucket : buckets) {
            names.add(((Bucket) bucket).getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.binding.bucketSelector.setAdapter(adapter);
        // run is called directly, so Task 16 runs on this thread after the adapter is in place.
        // Because this method touches views, it must run on the main thread.
        new Task(16, this, buckets).run();
    }

    /**
     * The bucket listing arrived.
     */
    @Override
    public void onSuccess(Object result) {
        populateBuckets((List) result);
    }

    /**
     * The bucket listing failed: the screen shows the error.
     */
    @Override
    public void onError(Exception e) {
        EventBus.getDefault().post(new ErrorResult(e));
    }

    /**
     * Adds the x-amz-date, x-amz-content-sha256 and Authorization headers of Signature V4, signing
     * the host (with its port when not the scheme's default, as HttpURLConnection sends it) and
     * the two x-amz headers.
     */
    private void sign(ServiceRequest request, URL url, String payloadHash) {
        String amzDate = DateFormats.forPattern("yyyyMMdd'T'HHmmss'Z'").get().format(new Date());
        String day = amzDate.substring(0, 8);
        String region = (String) credentials.listener;
        String host = url.getPort() == -1 || url.getPort() == url.getDefaultPort()
                ? url.getHost() : url.getHost() + ":" + url.getPort();
        // Built in a fixed order: method, path, query, the three headers sorted by name, a blank
        // line ending them, the signed header list and the payload hash. The query is used as it
        // stands, so callers must give it already sorted and encoded.
        String canonical = request.getMethod().name() + "\n"
                + url.getPath() + "\n"
                + (url.getQuery() == null ? "" : url.getQuery()) + "\n"
                + "host:" + host + "\n"
                + "x-amz-content-sha256:" + payloadHash + "\n"
                + "x-amz-date:" + amzDate + "\n\n"
                + "host;x-amz-content-sha256;x-amz-date\n"
                + payloadHash;
        // day is the yyyyMMdd prefix of amzDate; the same scope goes into the string to sign and
        // the Credential field.
        String scope = day + "/" + region + "/s3/aws4_request";
        String stringToSign = "AWS4-HMAC-SHA256\n" + amzDate + "\n" + scope + "\n" + sha256Hex(canonical);
        byte[] key = ("AWS4" + credentials.factory).getBytes(StandardCharsets.UTF_8);
        // Each step's output keys the next, deriving the signing key from the secret in the order
        // day, region, "s3", "aws4_request".
        for (String part : new String[] {day, region, "s3", "aws4_request"}) {
            key = RequestSigner.INSTANCE.signRequest(part, key);
        }
        String signature = RequestSigner.INSTANCE.toHex(RequestSigner.INSTANCE.signRequest(stringToSign, key));
        // Written to the request's map, which executeRequest copies to the connection after sign
        // returns.
        request.getHeaders().put("x-amz-date", amzDate);
        request.getHeaders().put("x-amz-content-sha256", payloadHash);
        request.getHeaders().put("Authorization", "AWS4-HMAC-SHA256 Credential=" + credentials.source + "/" + scope
                + ", SignedHeaders=host;x-amz-content-sha256;x-amz-date, Signature=" + signature);
    }

    private static String sha256Hex(String text) {
        try {
            // Every Java platform must provide SHA-256, so the catch is a formality.
            return RequestSigner.INSTANCE.toHex(
                    MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies in to out, reporting each chunk to callback; false when callback reports the
     * transfer cancelled.
     */
    private static boolean send(InputStream in, OutputStream out, TransferEventHandler callback, long total)
            throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            // The check runs after a chunk is read but before it is written, so the chunk read at
            // cancellation is dropped.
            if (callback != null && callback.isCancelled()) {
                return false;
            }
            out.write(buffer, 0, n);
            if (callback != null) {
                // Each event carries this chunk's size n, not a running total, together with the
                // full length.
                callback.onProgressEvent(new ProgressEvent(total, n, ProgressState.ONGOING));
            }
        }
        return true;
    }

    /**
     * Copies in to out while the progress ticker reports download, stopping early when cancel
     * reports the transfer cancelled.
     */
    private static void receive(InputStream in, OutputStream out, TransferEventHandler cancel, DownloadTask download)
            throws IOException {
        // Started before the first read, so the ticker reports while the copy runs; it reads
        // download's fields from its own thread.
        new Thread(new DeferredTask(download, 4)).start();
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (cancel != null && cancel.isCancelled()) {
                    download.cancelled = true;
                    return;
                }
                out.write(buffer, 0, n);
                // pendingBytes is updated under the DownloadTask.class lock; the ticker must take
                // the same lock for its reads to be consistent.
                synchronized (DownloadTask.class) {
                    download.pendingBytes += n;
                }
            }
        } finally {
            // running is cleared on every exit (end of stream, cancellation or exception), which
            // tells the ticker the copy is over.
            download.running = false;
        }
    }

    /**
     * "403 InvalidAccessKeyId: The AWS Access Key Id you provided does not exist in our records."
     * from S3's error document, or the status line when there is none.
     */
    private static String errorMessage(HttpURLConnection connection, int status) throws IOException {
        // When there is no error stream this stays without content, neither pattern matches, and
        // the reason phrase of the status line is used.
        String text = "";
        InputStream error = connection.getErrorStream();
        if (error != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = error.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            error.close();
            text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
        // Non-greedy groups take the first Code and Message elements. DOTALL lets a message span
        // lines, while Code must sit on one line. For example, 403 with only
        // "<Code>AccessDenied</Code>" gives "403 AccessDenied".
        Matcher code = Pattern.compile("<Code>(.*?)</Code>").matcher(text);
        Matcher message = Pattern.compile("<Message>(.*?)</Message>", Pattern.DOTALL).matcher(text);
        return status + " " + (code.find() ? code.group(1) : connection.getResponseMessage())
                + (message.find() ? ": " + message.group(1) : "");
    }
}
