package util.format;

/**
 * Base class of ArrayFormatter; it holds no members of its own.
 */
abstract class ArrayFormatterBase {
}
