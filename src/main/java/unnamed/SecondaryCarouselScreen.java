package unnamed;

public class SecondaryCarouselScreen {
}
