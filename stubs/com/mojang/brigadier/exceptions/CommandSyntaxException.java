// Stand-in for brigadier's command failure; its message is what the one who ran the line is told.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends RuntimeException {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
