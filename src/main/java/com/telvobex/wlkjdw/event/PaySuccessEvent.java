/*
 * An empty EventBus event: subscribers react to its type alone.
 */
package com.telvobex.wlkjdw.event;

public class PaySuccessEvent {
}
