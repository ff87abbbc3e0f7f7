package app.screen;

public class WelcomeLinks {

    public static String buildWelcomeUrl(String e) {
        com.badlogic.gdx.utils.CharArray url =
            new com.badlogic.gdx.utils.CharArray("https://studio.example/welcome/");
        // Generated addresses get the bare URL. Any other address is appended, URL-encoded, as the
        // user-id query value.
        return EmailUtil.isGeneratedEmail(e)
            ? url.toString()
            : url.append("?user-id=")
                .append(java.net.URLEncoder.encode(e, java.nio.charset.StandardCharsets.UTF_8)).toString();
    }
}
