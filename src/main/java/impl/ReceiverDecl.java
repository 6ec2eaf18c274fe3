package impl;

/**
 * Empty receiver type used for PropertyDecl receivers and by visitReceiver.
 */
public class ReceiverDecl {
}
