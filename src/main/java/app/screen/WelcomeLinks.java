package app.screen;

import com.badlogic.gdx.utils.CharArray;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WelcomeLinks {

    public static String buildWelcomeUrl(String email) {
        CharArray url = new CharArray("https://studio.example/welcome/");
        // Generated addresses get the bare URL. Any other address is appended, URL-encoded, as the
        // user-id query value.
        return EmailUtil.isGeneratedEmail(email)
            ? url.toString()
            : url.append("?user-id=")
                .append(URLEncoder.encode(email, StandardCharsets.UTF_8)).toString();
    }
}
