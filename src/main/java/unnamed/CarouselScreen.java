package unnamed;

public class CarouselScreen {
}
