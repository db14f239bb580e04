/*
 * Part of the server stand-in (see StubServer): the web APIs the camera screens call, which can't be had here.
 *  /baidu/...   Baidu AI (access token from the app's server, AppRoutes.BAIDU_TOKEN): dehaze, moiré removal,
 *               handwriting removal, document repair (watermark removal), colourising, face detection, picture
 *               translation, object/plant/animal/dish classification and document conversion (task, status, then
 *               a Word and an Excel file made from the pages). Each answer is computed from the picture sent
 *               (Pictures); text is read from it by tesseract. Translation has no engine here: the recognised
 *               text comes back marked with the target language.
 *  /textin/...  TextIn: text recognition (tesseract), correction (cut to the document) and enhancement.
 *  /upload/     the upload host: a form upload (token from v2/user.uploadToken, key, file) answers {key, hash};
 *               GET /upload/<key> serves the file back.
 * Answers keep each host's own shape: Baidu {error_code, error_msg} on error, TextIn {code, message, result}.
 */
package stubs.server;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the Baidu AI, TextIn and upload hosts: each request is answered at once from fixed
 * pixel rules on the sent picture and from in-memory state, where the real services run their own
 * processing and storage.
 */
public final class WebApiRoutes {
    /** Upload tokens handed out by v2/user.uploadToken (CameraRoutes). */
    static final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    /** Document conversions: task id -> {polls, word address, excel address}. */
    private static final Map<String, Object[]> tasks = new ConcurrentHashMap<>();

    private WebApiRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/baidu/*", WebApiRoutes::baidu);
        s.route("/textin/*", WebApiRoutes::textIn);
        s.route("/upload/*", r -> {
            String key = r.path.substring("/upload/".length());
            if (!"POST".equals(r.method)) {
                byte[] bytes = State.files.get(key);
                if (bytes == null) {
                    r.send(404, "application/json", "{\"error\":\"no such file\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    r.send(200, State.fileTypes.getOrDefault(key, "application/octet-stream"), bytes);
                }
                return;
            }
            byte[] file = r.files.get("file");
            if (r.param("token") == null || !uploadTokens.contains(r.param("token"))) {
                r.send(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            } else if (file == null || r.param("key") == null || r.param("key").isEmpty()) {
                r.send(400, "application/json", "{\"error\":\"file or key missing\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                State.files.put(r.param("key"), file);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("key", r.param("key"));
                answer.put("hash", hash(file));
                r.json(answer);
            }
        });
    }

    /** The address the upload host serves {@code key} at. */
    static String uploadUrl(Request r, String key) {
        return r.url("upload/" + key);
    }

    private static void baidu(Request r) throws IOException {
        if (!AppRoutes.BAIDU_TOKEN.equals(r.param("access_token"))) {
            baiduError(r, 110, "Access token invalid or no longer valid");
            return;
        }
        String api = r.path.substring("/baidu/".length());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("log_id", System.nanoTime());
        try {
            switch (api) {
                case "rest/2.0/ocr/v1/doc_convert/request":
                    convert(r, answer);
                    return;
                case "rest/2.0/ocr/v1/doc_convert/get_request_result":
                    convertStatus(r, answer);
                    return;
                case "file/2.0/mt/pictrans/v1":
                    translate(r, answer);
                    return;
                default:
                    break;
            }
            BufferedImage image = Pictures.readBase64(r.param("image"));
            switch (api) {
                case "rest/2.0/image-process/v1/dehaze":
                    answer.put("image", Pictures.base64(Pictures.stretch(image)));
                    break;
                case "rest/2.0/image-process/v1/remove_moire":
                    answer.put("image_processed", Pictures.base64(Pictures.blur(image, 1)));
                    break;
                case "rest/2.0/ocr/v1/remove_handwriting":
                    // coloured strokes (pen) go, the dark print stays
                    answer.put("image_processed", Pictures.base64(Pictures.map(image, p -> Pictures.saturation(p) > 70 ? 0xFFFFFF : p)));
                    break;
                case "rest/2.0/image-process/v1/doc_repair":
                    // light marks (watermarks, stains) go, the dark print stays
                    answer.put("result", Pictures.base64(Pictures.map(image, p -> Pictures.luminance(p) > 150 ? 0xFFFFFF : p)));
                    break;
                case "rest/2.0/image-process/v1/colourize":
                    answer.put("image", Pictures.base64(Pictures.colourize(image)));
                    break;
                case "rest/2.0/face/v3/detect":
                    detect(r, image, answer);
                    return;
                case "rest/2.0/image-classify/v2/advanced_general":
                case "rest/2.0/image-classify/v1/plant":
                case "rest/2.0/image-classify/v1/animal":
                case "rest/2.0/image-classify/v2/dish":
                    classify(r, api, image, answer);
                    return;
                default:
                    baiduError(r, 3, "Unsupported openapi method");
                    return;
            }
            r.json(answer);
        } catch (IOException badInput) {
            baiduError(r, 216201, "image format error");
        }
    }

    private static void baiduError(Request r, Object code, String msg) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", code);
        answer.put("error_msg", msg);
        r.json(answer);
    }

    /** Faces: separate skin-coloured regions of at least 1/200 of the picture. */
    private static void detect(Request r, BufferedImage image, Map<String, Object> answer) throws IOException {
        List<Rectangle> faces = Pictures.regions(image, p -> {
            int red = p >> 16 & 255, green = p >> 8 & 255, blue = p & 255;
            return red > 95 && green > 40 && blue > 20 && red > green && red > blue
                    && Math.abs(red - green) > 15 && Pictures.saturation(p) > 15;
        }, 200);
        int max = r.param("max_face_num") == null ? 1 : Integer.parseInt(r.param("max_face_num"));
        if (faces.isEmpty()) {
            baiduError(r, 222202, "pic not has face");
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        // Each face carries only its location box; the real service also sends fields such as
        // face_token and face_probability.
        for (Rectangle face : faces.subList(0, Math.min(max, faces.size()))) {
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("left", face.x);
            location.put("top", face.y);
            location.put("width", face.width);
            location.put("height", face.height);
            list.add(Collections.<String, Object>singletonMap("location", location));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("face_num", list.size());
        result.put("face_list", list);
        answer.put("result", result);
        r.json(answer);
    }

    /** Classification by the picture's main colour and shape; the dish's calories follow its darkness. */
    private static void classify(Request r, String api, BufferedImage image, Map<String, Object> answer) throws IOException {
        Map.Entry<String, Double> main = Pictures.mainColour(image);
        // Only one result is returned, named from the main colour and a kind word, where the real
        // service returns a ranked list of guesses.
        String kind = api.endsWith("plant") ? "植物" : api.endsWith("animal") ? "动物" : api.endsWith("dish") ? "菜品" : "物体";
        Map<String, Object> item = new LinkedHashMap<>();
        String name = main.getKey() + kind;
        item.put(api.endsWith("advanced_general") ? "keyword" : "name", name);
        item.put("score", Math.round(main.getValue() * 1000) / 1000.0);
        if (api.endsWith("advanced_general")) {
            item.put("root", "图像素材-" + (image.getWidth() >= image.getHeight() ? "横幅" : "竖幅"));
        }
        if (api.endsWith("dish")) {
            int dark = 255 - Pictures.luminance(Pictures.background(image));
            // Calories come from darkness alone: a background luminance of 200 gives 50 + 55 =
            // 105.
            item.put("calorie", 50 + dark);
        }
        if (!"0".equals(r.param("baike_num"))) {
            Map<String, Object> baike = new LinkedHashMap<>();
            baike.put("baike_url", r.url("h5/baike_" + Math.abs(name.hashCode()) + ".html"));
            baike.put("image_url", "");
            baike.put("description", name + "：画面 " + image.getWidth() + "×" + image.getHeight() + " 像素，主色"
                    + main.getKey() + "，约占 " + Math.round(main.getValue() * 100) + "%。");
            item.put("baike_info", baike);
        }
        answer.put("result", Collections.singletonList(item));
        r.json(answer);
    }

    /** Picture translation: the text read from the picture, marked with the target language. */
    private static void translate(Request r, Map<String, Object> answer) throws IOException {
        List<Object[]> lines;
        try {
            lines = Pictures.ocr(Pictures.read(r.files.get("image")));
        } catch (IOException badPicture) {
            baiduError(r, "69001", "image format error");
            return;
        }
        if (lines.isEmpty()) {
            baiduError(r, "69004", "no text found");
            return;
        }
        String to = r.param("to") == null ? "zh" : r.param("to");
        List<Map<String, Object>> content = new ArrayList<>();
        for (Object[] line : lines) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("src", line[0]);
            // No translation happens: with to = en, 你好 comes back as [en] 你好.
            item.put("dst", "[" + to + "] " + line[0]);
            content.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("from", r.param("from"));
        data.put("to", to);
        data.put("content", content);
        data.put("sumSrc", Pictures.text(lines));
        data.put("sumDst", "[" + to + "] " + Pictures.text(lines));
        answer.put("error_code", "0");
        answer.put("error_msg", "success");
        answer.put("data", data);
        r.json(answer);
    }

    /** Starts a conversion: the pages' texts (a PDF's own text, else read from each page's picture) are made into the files at once. */
    private static void convert(Request r, Map<String, Object> answer) throws IOException {
        List<List<String>> pages = new ArrayList<>();
        String pdf = r.param("pdf_file");
        String image = r.param("image");
        if (pdf != null && !pdf.isEmpty()) {
            try (PDDocument document = Loader.loadPDF(Base64.getMimeDecoder().decode(pdf))) {
                PDFTextStripper stripper = new PDFTextStripper();
                PDFRenderer renderer = new PDFRenderer(document);
                for (int i = 0; i < document.getNumberOfPages(); i++) {
                    stripper.setStartPage(i + 1);
                    stripper.setEndPage(i + 1);
                    String text = stripper.getText(document).trim();
                    List<String> lines = new ArrayList<>();
                    if (text.isEmpty()) {
                        for (Object[] line : Pictures.ocr(renderer.renderImageWithDPI(i, 150))) {
                            lines.add((String) line[0]);
                        }
                    } else {
                        Collections.addAll(lines, text.split("\\R"));
                    }
                    pages.add(lines);
                }
            } catch (IOException | IllegalArgumentException notPdf) {
                baiduError(r, 282810, "file format error");
                return;
            }
        } else if (image != null && !image.isEmpty()) {
            List<String> lines = new ArrayList<>();
            try {
                for (Object[] line : Pictures.ocr(Pictures.readBase64(image))) {
                    lines.add((String) line[0]);
                }
            } catch (IOException notPicture) {
                baiduError(r, 216201, "image format error");
                return;
            }
            pages.add(lines);
        } else {
            baiduError(r, 216101, "param image or pdf_file not exist");
            return;
        }
        // Both files are made before the task id is given out, so the task is finished from the
        // start.
        String taskId = UUID.randomUUID().toString().replace("-", "");
        String word = AppRoutes.store("convert_" + taskId + ".doc", "application/msword", wordFile(pages));
        String excel = AppRoutes.store("convert_" + taskId + ".xls", "application/vnd.ms-excel", excelFile(pages));
        tasks.put(taskId, new Object[]{0, word, excel});
        answer.put("success", true);
        answer.put("result", Collections.singletonMap("task_id", taskId));
        r.json(answer);
    }

    /**
     * A task's status: still running for the first queries (one, or the server's "convert.pendingPolls"), done (3)
     * with the files' addresses after.
     */
    private static void convertStatus(Request r, Map<String, Object> answer) throws IOException {
        Object[] task = r.param("task_id") == null ? null : tasks.get(r.param("task_id"));
        if (task == null) {
            baiduError(r, 282018, "task not exist");
            return;
        }
        int polls = (Integer) task[0] + 1;
        task[0] = polls;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("task_id", r.param("task_id"));
        // With the default of 1, the first status query answers 1 (processing) and every later one
        // answers 3 with the addresses, whatever the size of the work.
        if (polls <= ((Number) State.settings.getOrDefault("convert.pendingPolls", 1)).intValue()) {
            result.put("ret_code", 1);
            result.put("ret_msg", "处理中");
        } else {
            result.put("ret_code", 3);
            result.put("ret_msg", "已完成");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("word", task[1]);
            data.put("excel", task[2]);
            result.put("result_data", data);
        }
        answer.put("success", true);
        answer.put("result", result);
        r.json(answer);
    }

    /** A Word file (Word's HTML form): a heading and the lines of each page. */
    private static byte[] wordFile(List<List<String>> pages) {
        StringBuilder sb = new StringBuilder("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\" "
                + "xmlns:w=\"urn:schemas-microsoft-com:office:word\"><head><meta charset=\"utf-8\"></head><body>");
        for (int i = 0; i < pages.size(); i++) {
            sb.append("<h3>第").append(i + 1).append("页</h3>");
            for (String line : pages.get(i)) {
                sb.append("<p>").append(escape(line)).append("</p>");
            }
        }
        return sb.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** An Excel file (SpreadsheetML): a sheet a page, a row a line, a cell per column of the line. */
    private static byte[] excelFile(List<List<String>> pages) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><?mso-application progid=\"Excel.Sheet\"?>"
                + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">");
        for (int i = 0; i < pages.size(); i++) {
            sb.append("<Worksheet ss:Name=\"第").append(i + 1).append("页\"><Table>");
            for (String line : pages.get(i)) {
                sb.append("<Row>");
                for (String cell : line.trim().split("\\t|\\s{2,}")) {
                    sb.append("<Cell><Data ss:Type=\"String\">").append(escape(cell)).append("</Data></Cell>");
                }
                sb.append("</Row>");
            }
            sb.append("</Table></Worksheet>");
        }
        return sb.append("</Workbook>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void textIn(Request r) throws IOException {
        // No credentials are read here, whereas TextIn requires its app id and secret code
        // headers.
        String api = r.path.substring("/textin/".length());
        Map<String, Object> answer = new LinkedHashMap<>();
        BufferedImage image;
        try {
            image = Pictures.read(r.body);
        } catch (IOException notPicture) {
            answer.put("code", 40003);
            answer.put("message", "图片格式错误");
            r.json(answer);
            return;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        switch (api) {
            case "ai/service/v2/recognize":
                List<Map<String, Object>> lines = new ArrayList<>();
                for (Object[] line : Pictures.ocr(image)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("text", line[0]);
                    item.put("area_index", line[1]);
                    lines.add(item);
                }
                result.put("lines", lines);
                break;
            case "ai/service/v1/dewarp":
                // Dewarping is only a straight crop to the content rectangle, with no
                // straightening of bent or tilted pages.
                result.put("image", Pictures.base64(Pictures.crop(image, Pictures.content(image))));
                break;
            case "ai/service/v1/crop_enhance_image":
                BufferedImage page = Pictures.stretch(Pictures.crop(image, Pictures.content(image)));
                result.put("image_list", Collections.singletonList(Collections.singletonMap("image", Pictures.base64(page))));
                break;
            default:
                answer.put("code", 40400);
                answer.put("message", "服务不存在");
                r.json(answer);
                return;
        }
        answer.put("code", Request.OK);
        answer.put("message", "success");
        answer.put("result", result);
        r.json(answer);
    }

    private static String hash(byte[] bytes) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
