package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Publishing a post: the recommended topics, the picture upload and the post itself. */
class PublishRoutes {

    static void register(Backend b) {
        Store store = b.store;
        // the seeded topics marked recommended
        b.route("/bzone_api/get_recommend_topic", req -> {
            JSONArray list = new JSONArray();
            for (Object topic : store.seed.getJSONArray("topics")) {
                if ("1".equals(((JSONObject) topic).getString("recomm"))) list.add(topic);
            }
            return Backend.ok().fluentPut("list", list);
        });

        b.route("/bzone_api/uploadFile", req -> {
            Req.Part file = req.files.get("file");
            if (file == null || file.bytes.length == 0) return Backend.fail("请选择文件");
            return Backend.ok().fluentPut("data", store.saveUpload(file.filename, file.bytes));
        });

        // the app encodes the text once more itself; the @users' ranges come within the text and are
        // kept within the text as shown, which starts with "#topic#" when there is a topic
        b.route("/bzone_api/add_dynamic_new", req -> {
            String uid = req.param("uid");
            if (store.user(uid) == null) return Backend.fail("请先登录");
            String content = req.param("msg_content") == null ? "" : URLDecoder.decode(req.param("msg_content"), StandardCharsets.UTF_8);
            JSONArray pictures = new JSONArray();
            for (int i = 1; req.param("file" + i) != null; i++) pictures.add(req.param("file" + i));
            if (content.trim().isEmpty() && pictures.isEmpty()) return Backend.fail("请输入内容");
            String topicId = req.param("topic_id");
            JSONObject topic = Store.byId(store.seed.getJSONArray("topics"), topicId);
            if (topicId != null && !topicId.isEmpty() && topic == null) return Backend.fail("话题不存在");
            int shift = topic == null ? 0 : topic.getString("topic_title").length() + 2;
            JSONArray atuser = new JSONArray();
            String sent = req.param("atuser");
            for (Object o : sent == null || sent.isEmpty() ? new JSONArray() : JSON.parseArray(sent)) {
                JSONObject at = (JSONObject) o;
                JSONObject range = at.getJSONObject("range");
                int start = range.getIntValue("start");
                int end = range.getIntValue("end");
                if (store.user(at.getString("userId")) == null || start < 0 || start >= end || end > content.length()) continue;
                atuser.add(new JSONObject().fluentPut("userId", at.getString("userId"))
                        .fluentPut("range", new JSONObject().fluentPut("start", start + shift).fluentPut("end", end + shift)));
            }
            JSONObject post = new JSONObject();
            post.put("uid", uid);
            post.put("topic_id", topic == null ? null : topicId);
            post.put("msg_content", content);
            post.put("province", req.param("province"));
            post.put("city", req.param("city"));
            post.put("thumbnailPicUrls", pictures);
            post.put("originalPicUrls", pictures.clone());
            post.put("atuser", atuser);
            store.addPost(post);
            return Backend.ok();
        });
    }
}
