// Stand-in for Firebase In-App Messaging's message types (the card is the one that the app's messages name).
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    CARD
}
