package lib.page.core;

/**
 * 준비 확인.
 */
public interface ReadyCheck {

    /**
     * 준비 여부.
     */
    boolean isReady();
}
