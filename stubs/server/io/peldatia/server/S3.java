package io.peldatia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import io.peldatia.server.Backend.Call;
import io.peldatia.server.Backend.Reply;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import java.util.zip.ZipInputStream;

/**
 * Stand-in back end, Amazon S3 area (path-style requests: /bucket/key): ListObjects (a bucket's
 * keys under a prefix), GetObject and PutObject. The objects are the files under the data
 * folder's s3/ (s3/bucket/key...) and what is put, kept in memory like the other data.
 */
final class S3 {
    static final String SKU_BUCKET = "batch-sku-files";
    private static final Map<Backend, S3> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Objects by bucket, then key, in key order. */
    private final Map<String, TreeMap<String, byte[]>> buckets = new ConcurrentHashMap<>();
    /** Keys put since the start, by bucket, oldest first. */
    private final Map<String, List<String>> puts = new ConcurrentHashMap<>();

    private S3(File folder) throws IOException {
        if (!folder.isDirectory()) return;
        try (Stream<Path> files = Files.walk(folder.toPath())) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path relative = folder.toPath().relativize(file);
                String key = relative.subpath(1, relative.getNameCount()).toString().replace(File.separatorChar, '/');
                bucket(relative.getName(0).toString()).put(key, Files.readAllBytes(file));
            }
        }
    }

    static void register(Backend backend) {
        S3 s3;
        try {
            s3 = new S3(new File(backend.dataDir(), "s3"));
        } catch (IOException e) {
            throw new IllegalStateException("S3 objects in " + backend.dataDir(), e);
        }
        AREAS.put(backend, s3);
        backend.on("GET /*", s3::get);
        backend.on("PUT /*", s3::put);
    }

    static S3 of(Backend backend) {
        return AREAS.get(backend);
    }

    private TreeMap<String, byte[]> bucket(String name) {
        return buckets.computeIfAbsent(name, n -> new TreeMap<>());
    }

    private Reply get(Call call) {
        String[] path = call.path.substring(1).split("/", 2);
        TreeMap<String, byte[]> bucket = buckets.get(path[0]);
        if (bucket == null) return error(404, "NoSuchBucket", "The specified bucket does not exist");
        if (path.length == 1 || path[1].isEmpty()) {
            String prefix = call.query("prefix") == null ? "" : call.query("prefix");
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult><Name>")
                    .append(path[0]).append("</Name><Prefix>").append(escape(prefix)).append("</Prefix><MaxKeys>1000</MaxKeys><IsTruncated>false</IsTruncated>");
            for (Map.Entry<String, byte[]> object : bucket.tailMap(prefix).entrySet()) {
                if (!object.getKey().startsWith(prefix)) break;
                xml.append("<Contents><Key>").append(escape(object.getKey())).append("</Key><ETag>&quot;").append(md5(object.getValue()))
                        .append("&quot;</ETag><Size>").append(object.getValue().length).append("</Size><StorageClass>STANDARD</StorageClass></Contents>");
            }
            return new Reply(200, xml.append("</ListBucketResult>").toString(), "application/xml");
        }
        byte[] object = bucket.get(path[1]);
        if (object == null) return error(404, "NoSuchKey", "The specified key does not exist.");
        return new Reply(200, object, "application/octet-stream");
    }

    private Reply put(Call call) {
        String[] path = call.path.substring(1).split("/", 2);
        if (path.length < 2 || path[1].isEmpty()) return error(400, "InvalidRequest", "A key is required");
        byte[] object = String.valueOf(call.header("x-amz-content-sha256")).startsWith("STREAMING-") ? unchunk(call.bytes) : call.bytes;
        bucket(path[0]).put(path[1], object);
        puts.computeIfAbsent(path[0], n -> new ArrayList<>()).add(path[1]);
        Reply reply = new Reply(200, "", "application/xml");
        reply.headers.put("ETag", "\"" + md5(object) + "\"");
        return reply;
    }

    /** The count's SKU records: the items of every SKU file (a zipped JSON array) under company/countkey/ in the SKU bucket. */
    JsonArray skus(String countkey) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, byte[]> object : bucket(SKU_BUCKET).entrySet()) {
            String[] segments = object.getKey().split("/");
            if (segments.length > 2 && segments[1].equals(countkey)) {
                try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(object.getValue()))) {
                    zip.getNextEntry();
                    items.addAll(JsonParser.parseReader(new InputStreamReader(zip, StandardCharsets.UTF_8)).getAsJsonArray());
                } catch (IOException e) {
                    throw new IllegalStateException("SKU file " + object.getKey(), e);
                }
            }
        }
        return items;
    }

    /** The key last put into the bucket under company/countkey/, or null. */
    String lastPut(String bucket, String countkey) {
        List<String> keys = puts.getOrDefault(bucket, List.of());
        for (int i = keys.size() - 1; i >= 0; i--) {
            String[] segments = keys.get(i).split("/");
            if (segments.length > 2 && segments[1].equals(countkey)) return keys.get(i);
        }
        return null;
    }

    /** The object in a signed streaming upload: chunks of "hex-size;chunk-signature=...\r\n" + data + "\r\n", the last one empty. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream object = new ByteArrayOutputStream();
        int at = 0;
        while (true) {
            int lineEnd = indexOf(body, at);
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.substring(0, header.indexOf(';') < 0 ? header.length() : header.indexOf(';')), 16);
            if (size == 0) return object.toByteArray();
            object.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
    }

    private static int indexOf(byte[] body, int from) {
        for (int i = from; i + 1 < body.length; i++) {
            if (body[i] == '\r' && body[i + 1] == '\n') return i;
        }
        throw new IllegalArgumentException("aws-chunked body without its last chunk");
    }

    static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Reply error(int status, String code, String message) {
        return new Reply(status, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + message + "</Message></Error>", "application/xml");
    }
}
