package app.screen;

public class EmailUtil {

  public static boolean isGeneratedEmail(String email) {
    if (!email.endsWith("@studio.example")) {
      return false;
    }
    for (char c : email.split("@")[0].toCharArray()) {
      if (c < '0' || c > '9') {
        return false;
      }
    }
    return true;
  }
}
