/*
 * Unchecked exception that only passes a detail message to RuntimeException.
 */
package com.jaldera.womanhelper.common.exception;

/**
 * 退出异常
 */

public class QuitExceptionHandler extends RuntimeException {

    public QuitExceptionHandler(String detailMessage) {
        super(detailMessage);
    }
}
