package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The My tab's pages: the feedback form and what it stores. */
public class MineRoutes {
    /** Feedback sent through the form, oldest first. */
    public static final List<JSONObject> feedback = new ArrayList<>();

    static void register(Backend b) {
        b.route("/feedback_api/index", req -> "<html><head><meta charset=\"utf-8\"><title>意见反馈</title></head><body>"
                + "<form method=\"post\" action=\"/feedback_api/submit\">"
                + "<textarea name=\"content\" placeholder=\"请输入您的意见\"></textarea>"
                + "<input name=\"contact\" placeholder=\"联系方式\"/>"
                + "<button type=\"submit\">提交</button></form></body></html>");

        b.route("/feedback_api/submit", req -> {
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                return "<html><body>请填写意见内容</body></html>";
            }
            JSONObject item = new JSONObject();
            item.put("content", content);
            item.put("contact", req.param("contact"));
            synchronized (feedback) {
                feedback.add(item);
            }
            return "<html><body>提交成功，感谢您的反馈</body></html>";
        });
    }
}
