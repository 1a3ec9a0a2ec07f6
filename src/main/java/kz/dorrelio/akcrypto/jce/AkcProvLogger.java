package kz.dorrelio.akcrypto.jce;

/**
 * AkcProvider 에서 사용하는 특정 로깅을 위한 클래스이다.
 *
 */
public class AkcProvLogger {
	/**
	 * Both methods are empty, so logging calls have no effect.
	 */
	public static void trace(String message) {}
	public static void info(String message) {}
}
