package app.account;

public class JsonHelper {
}
