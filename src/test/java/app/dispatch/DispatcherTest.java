package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.encoding.UrlEncoding;
import app.events.EventDataHelper;
import app.net.HttpMethod;
import app.net.ServiceRequest;
import http.DeleteResult;
import http.PutResult;
import mr.onno.aws.S3StandIn;
import mr.onno.aws.s3.ListObjectsV2Result;
import mr.onno.aws.s3.ObjectSummary;
import parsing.ResponseParser;

/**
 * The S3 client's rules, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    @Rule
    public final S3StandIn s3 = new S3StandIn("files");

    /** A client as SignInTask builds one for an "S3 Compatible" profile. */
    private Dispatcher client(String accessKey) {
        EventDataHelper credentials = new EventDataHelper(accessKey, S3StandIn.KEY);
        credentials.cache = s3.url();
        credentials.listener = "us-east-1";
        return new Dispatcher(credentials);
    }

    @Test
    public void keysAreEncodedOnce() {
        // A space becomes %20, + becomes %2B, and ü becomes its UTF-8 bytes. With true, slashes
        // are kept; with false, they are escaped along with =.
        assertEquals("/files/a%20b%2Bc/%C3%BC.txt", UrlEncoding.encode("/files/a b+c/ü.txt", true));
        assertEquals("a%2Fb%3D", UrlEncoding.encode("a/b=", false));
        Dispatcher client = client(S3StandIn.KEY);
        ServiceRequest put = client.createRequest(HttpMethod.PUT);
        put.setPath("/files/dir/a b ü.txt");
        // Kind 9 makes the parser answer with a PutResult without reading the body.
        put.setParser(new ResponseParser(9));
        assertTrue(client.executeRequest(put, null, null) instanceof PutResult);
        // The listing gives back the plain key, which shows the path was encoded exactly once on
        // the way in.
        assertEquals("dir/a b ü.txt", client.listObjects("files", "dir/").getObjectSummaries().get(0).getKey());
        ServiceRequest delete = client.createRequest(HttpMethod.DELETE);
        delete.setPath("/files/dir/a b ü.txt");
        delete.setParser(new ResponseParser(8));
        // 204 is the status a successful DELETE answers with, so it is set as the expected one.
        delete.setExpectedStatus(204);
        assertTrue(client.executeRequest(delete, null, null) instanceof DeleteResult);
        assertTrue(client.listObjects("files", "dir/").getObjectSummaries().isEmpty());
    }

    @Test
    public void listingGivesFoldersFilesAndFollowsTokens() throws Exception {
        s3.put("files", "top.txt", "hello".getBytes());
        s3.put("files", "dir/a.txt", "a".getBytes());
        s3.put("files", "empty/", new byte[0]);
        // 1001 keys exceed the 1000 that one listing page returns, so the count below needs a
        // follow-up request with the continuation token.
        for (int i = 0; i < 1001; i++) {
            s3.put("files", String.format("many/%04d", i), new byte[0]);
        }
        ListObjectsV2Result root = client(S3StandIn.KEY).listObjects("files", "");
        // Keys with a slash after the prefix fold into sorted folder prefixes. The zero-byte
        // object empty/ also shows as a folder.
        assertEquals(Arrays.asList("dir/", "empty/", "many/"), root.getCommonPrefixes());
        assertEquals(1, root.getObjectSummaries().size());
        ObjectSummary top = root.getObjectSummaries().get(0);
        assertEquals("top.txt", top.getKey());
        assertEquals(5, top.getSize());
        // For a single PUT the ETag is the MD5 of the content, here of hello.
        assertEquals("5d41402abc4b2a76b9719d911017c592", top.getETag());
        ListObjectsV2Result many = client(S3StandIn.KEY).listObjects("files", "many/");
        assertEquals(1001, many.getObjectSummaries().size());
        // %04d keeps the keys in numeric order, so index 1000 is the last key, many/1000.
        assertEquals("many/1000", many.getObjectSummaries().get(1000).getKey());
    }

    @Test
    public void statusOutside2xxIsAnErrorWithTheServersMessage() {
        try {
            // A wrong access key gives a 403. The message joins the status, the S3 error code and
            // the server's text.
            client("WRONG").listObjects("files", "");
            fail();
        } catch (RuntimeException e) {
            assertEquals("403 InvalidAccessKeyId: The AWS Access Key Id you provided does not exist in our records.",
                    e.getMessage());
        }
        try {
            // An unknown bucket gives a 404 NoSuchBucket in the same format.
            client(S3StandIn.KEY).listObjects("nothing", "");
            fail();
        } catch (RuntimeException e) {
            assertEquals("404 NoSuchBucket: The specified bucket does not exist", e.getMessage());
        }
    }
}
