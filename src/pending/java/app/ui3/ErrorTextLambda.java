/*
 * Captures the arguments of an error text call and replays them through uc.f_2.J when invoke runs.
 */
package app.ui3;

/**
 * 에러 텍스트 컴포저블 람다
 */
public final class ErrorTextLambda implements ed.n_2 {

    /**
     * 에러 메시지
     */
    public final String errorText;

    /**
     * 텍스트 스타일
     */
    public final ed.a textStyle;

    /**
     * 텍스트 크기
     */
    public final long textSize;

    /**
     * 재시도 핸들러
     */
    public final ed.a onRetry;

    /**
     * 라벨
     */
    public final String label;

    /**
     * 변경 플래그
     */
    public final int changedFlags;

    /**
     * 추가 플래그
     */
    public final int extraFlags;

    /**
     * 생성자
     */
    public ErrorTextLambda(String errorText, ed.a textStyle, long textSize,
                            ed.a onRetry, String label, int changedFlags, int extraFlags) {
        this.errorText = errorText;
        this.textStyle = textStyle;
        this.textSize = textSize;
        this.onRetry = onRetry;
        this.label = label;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlagsObj) {
        ed.a textStyle = this.textStyle;
        long textSize = this.textSize;
        ed.a onRetry = this.onRetry;
        String label = this.label;
        // The casts require an m0.k_2 composer and an Integer second argument.
        m0.k_2 composer = (m0.k_2) composerObj;
        ((Integer) changedFlagsObj).intValue();
        String errorText = this.errorText;

        // Only errorText is passed to uc.f_2.a1 with its name string; textStyle, onRetry and label
        // go straight to the call.
        uc.f_2.a1(errorText, "$errorText");
        // changedFlags is OR'd with 1 before fa.c_2.p1, so 2 becomes 3; extraFlags is passed
        // unchanged, and the method always returns qc.y_2.a.
        uc.f_2.J(errorText, textStyle, textSize, onRetry, label,
                composer, fa.c_2.p1(this.changedFlags | 1), this.extraFlags);
        return qc.y_2.a;
    }
}
