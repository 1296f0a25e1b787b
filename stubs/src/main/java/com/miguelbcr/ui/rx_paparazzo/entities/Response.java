// Stand-in for RxPaparazzo's com.miguelbcr.ui.rx_paparazzo.entities.Response, which no registry
// serves.
package com.miguelbcr.ui.rx_paparazzo.entities;

/**
 * The answer of the camera or the picker to the screen T that asked: the platform's result code
 * and, on RESULT_OK, the data (the path of the image copied into the app's cache).
 */
public class Response<T, D> {
    private final int resultCode;
    private final D data;

    public Response(int resultCode, D data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    public D data() {
        return data;
    }
}
