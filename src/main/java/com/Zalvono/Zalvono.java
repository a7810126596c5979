/*
 * Runs a Minesweeper-style game on libGDX as one ApplicationAdapter whose fields hold all state:
 * the current screen, the board in mas and masOpen, and a pressed-flag for each on-screen button.
 * The input processor built in create only records taps: touchDown raises flags and edits counts,
 * and touchUp lowers the pressed flags. render reads those fields each frame to switch screens,
 * start a preset or custom game and draw the matching screen. A board is built by sizing the
 * arrays, then generationBombs places mines and markCells writes neighbour counts; markCells must
 * run second because it reads the mines. Taps only mark cells open, while drawField spreads empty
 * areas, detects a hit mine and reveals all mines, and scanWin checks for a win on every game
 * frame.
 */
package com.Zalvono;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

/**
 * flagMenu selects the screen: 1 is the main menu, 2 the difficulty choice, 22 while the
 * custom-size screen is open and 3 the board. touchDown and render both branch on it.
 */
public class Zalvono extends ApplicationAdapter {

    private IActivityRequestHandler myRequestHandler;
	
	SpriteBatch batch;
	BoardNumImg boardNumImg;
	Texture img_cell1;
	Texture img_cell2;
	Texture img_cell3;
	Texture img_cell4;
	Texture img_cell5;
	Texture img_cell6;
	Texture img_cell7;
	Texture img_cell8;
	Texture img_cell_closed;
	Texture img_cell_open_empty;
	Texture img_cell_bomb;
	Texture img_cell_flag_bomb;
	Texture img_cell_flag_bomb_lock;
	Texture img_cell_retry;
	Texture img_cell_retry_pressed;
	Texture img_label;
	Texture img_play;
	Texture img_play_pressed;
	Texture img_options;
	Texture img_options_pressed;
	Texture img_quit;
	Texture img_quit_pressed;
	Texture img_cell_back;
	Texture img_beginner;
	Texture img_amateur;
	Texture img_pro;
	Texture img_extended;
	Texture img_label_extended_mode;
	
	Texture img_label_width_of_field;
	Texture img_label_height_of_field;
	Texture img_label_count_of_mines;

	Texture img_button_up;
	Texture img_button_up_pressed;
	Texture img_button_down;
	Texture img_button_down_pressed;
	
	Texture img_cell_next;
	
	Texture img_smile;
	Texture img_fear;
	Texture img_loss;
	Texture img_victory;
	
	
	Sound soundClickButton;
	Sound soundClickChoose;
	
	BitmapFont font;
	
	Texture img;
	
	Random rand;
	
	/**
	 * Screen size in pixels, read once in create; every layout value below is derived from these
	 * two.
	 */
	float gameWidth = 0;
	float gameHeight = 0;

	int countCellsHorizontal = 10; //кол-во ячеек по горизонтали
	int countCellsVertical = 10; // кол-во ячеек по вертикали
	int countBombs = 10; //кол-во бомб
	/**
	 * Flags the player may still place; flag placement stops when it reaches 0, and after each
	 * flag tap it is reset to countBombs minus the flags on the board.
	 */
	int countBombsBuffer = 0;
	/**
	 * Scratch counter shared across loop iterations of markCells, reset to 0 for each cell.
	 */
	int countBombsArround = 0; //кол-во бомб вокруг ячейки
	int randI = 0; //рандомное значение по I
	int randJ = 0; //рандомное значение по J
	/**
	 * Each entry is 'b' for a mine or a digit character '0' to '8' for the mines around it,
	 * indexed [row][column] like masOpen.
	 */
	char mas[][]; //массив ячеек
	/**
	 * touchDown writes 0 or 2 here, and drawField also writes 0 when it spreads an empty area or
	 * reveals mines after a loss.
	 */
	int masOpen[][]; // состояние ячеек: 1 - закрыта, 0 - открыта, 2 - флажок
		
	/**
	 * Set to 1 by drawField when an open mine is drawn; while set, taps on cells and the flag
	 * button are ignored.
	 */
	int flagGameOver = 0;
	/**
	 * Set by scanWin each frame; 1 also blocks cell taps and switches the face to the victory
	 * image.
	 */
	int flagGameWin = 0;

	
	//переменные для установления размеров клеток
	float sizeCell = 0;
	/**
	 * Side of the square top-bar buttons, three quarters of yBegin; with a height of 700 yBegin is
	 * 100 and sizeKey is 75.
	 */
	float sizeKey = 0;
	
	//начальные координаты поля
	float xBegin = 0;
	/**
	 * Height of the top margin; the button bar is drawn inside it and the grid starts below it.
	 */
	float yBegin = 0;
	/**
	 * Row height: the screen height minus the top and bottom margins, shared equally by the rows.
	 */
	float partY = 0;
	
	//переключатели кнопок(клавиш)
	int flagRetryPressed = 0;
	/**
	 * Toggle for flag mode: while 1, a tap on a cell places or removes a flag instead of opening
	 * it.
	 */
	int flagMarkWithFlagPressed = 0;
		
	//переключатели кнопок главного меню
	int flagMenu = 1;
	int flagMenuPlay = 0;
	int flagMenuOptions = 0;
	int flagMenuQuit = 0;
	float part3 = 0;  // 1/3 высоты
	/**
	 * A quarter of 0.4 of the height; with a height of 700 it is 70 and part3 is about 93.3.
	 */
	float part4 = 0;
	int countRenderPressed = 0;
	
	//выбор сложности игры
	int flagPlayBeginner = 0;
	int flagPlayAmateur = 0;
	int flagPlayPro = 0;
	/**
	 * 1 while the custom-size screen is shown; render then draws that screen and skips the preset
	 * starts.
	 */
	int flagPlayExtended = 0;
	//выбор параметров для пользовательского уровня сложности
	float xDrawExtModePart = 0;
	/**
	 * Equals an eighth of the width; the row labels, the down/up buttons and the digit box are all
	 * placed in multiples of it.
	 */
	float xDrawExtModeItems = 0;
	
	//кнопки задания кол-ва ячеек и бомб
	int flagDownWidthPressed = 0; // нажата нижняя кнопка (уменьшить ширину поля)
	int flagUpWidthPressed = 0; // нажата верхняя кнопка (увеличить ширину поля)
	int flagDownHeightPressed = 0; // нажата нижняя кнопка (уменьшить высоту поля)
	int flagUpHeightPressed = 0; // нажата верхняя кнопка (увеличить высоту поля)
	int flagDownCountMinesPressed = 0; // нажата нижняя кнопка (уменьшить количество бомб)
	int flagUpCountMinesPressed = 0; // нажата верхняя кнопка (увеличить количество бомб)
	
	/**
	 * The bounds are kept by touchDown: width and height stay within 5..99 and mines within
	 * 2..width*height-1.
	 */
	int countCellsWidthTemp = 0; //кол-во ячеек по ширине (при визуализации)
	int countCellsHeightTemp = 0; //кол-во ячеек по высоте (при визуализации)
	int countBombsTemp = 0; // кол-во бомб (при визуализации)
	
	int flagPlayExtendedNext = 0; //активация кнопки next при задании параметров игры   
	/**
	 * Keeps the custom values between visits; the defaults of 10 are loaded only when this is 0,
	 * and each "back" sets it back to 0.
	 */
	int flagPlayExtendedMenu = 0; // заданы значения по умолчанию для пользовательского режима
	
	float volumeClickButton = 0.2f; //громкость нажатия кнопки
	/**
	 * Click sounds play only when this is 1.
	 */
	int flagSound = 0;
	
	/**
	 * 1 from a tap on a cell until the finger lifts; drawSmile then shows the fear face.
	 */
	int flagPressedOnField = 0;
	
	long idSoundClickButton;
	
	@Override
	public void create () {

		// create runs once: it fixes the layout for a default 10 by 10 board, builds the first
		// board, loads assets and installs the input processor.
		gameWidth = Gdx.graphics.getWidth(); 
		gameHeight = Gdx.graphics.getHeight();
		
		soundClickButton=Gdx.audio.newSound(Gdx.files.internal("button.wav"));
		soundClickChoose=Gdx.audio.newSound(Gdx.files.internal("click_choose.wav"));
		
		// Example with 1000x700: yBegin = 100, partY = (700 - 200) / 10 = 50, sizeKey = 75 and
		// xBegin = (1000 - 500) / 2 = 250, which centres the grid.
		yBegin=gameHeight/7;
		partY = (gameHeight-yBegin*2)/countCellsVertical;
		sizeCell = partY;
		sizeKey = yBegin - yBegin/4;
		xBegin = (gameWidth - sizeCell*countCellsHorizontal)/2;	
		
		// With a height of 700 both parts come from 700 - 350 - 70 = 280, so part3 is about 93.3
		// and part4 is 70.
		part3 = (gameHeight - gameHeight/2 - gameHeight/10)/3; // треть высоты
		part4 = (gameHeight - gameHeight/2 - gameHeight/10)/4; // четверть высоты
		
		xDrawExtModePart = 0;
		xDrawExtModeItems = (gameWidth - gameWidth/2)/4;
		
		
		System.out.println("gameWidth = "+gameWidth+ "   gameHeight = "+gameHeight);
		
		// Starts the flag budget at the mine count.
		countBombsBuffer = countBombs;
				
		//инициализация массива клеток
		mas = new char[countCellsHorizontal][countCellsVertical];
		// Both sizes are 10 here, so the array shape matches the [row][column] indexing used
		// below; setParametersNewGame builds the arrays as [rows][columns].
		masOpen = new int[countCellsHorizontal][countCellsVertical];
		
		// All cells start closed; generationBombs and markCells then fill mas.
		for(int i = 0; i < countCellsVertical;i++){
			for(int j = 0; j < countCellsHorizontal;j++){
				masOpen[i][j] = 1;
			}
		}	
		
		//генерация бомб
		generationBombs();
		//маркировка клеточек	
		markCells();		
		
		//загрузка изображений
		batch = new SpriteBatch();
		// Textures are created on the rendering thread and are released in dispose.
		img = new Texture("badlogic.jpg");
		img_cell1 = new Texture("cell_1.png");
		img_cell2 = new Texture("cell_2.png");
		img_cell3 = new Texture("cell_3.png");
		img_cell4 = new Texture("cell_4.png");
		img_cell5 = new Texture("cell_5.png");
		img_cell6 = new Texture("cell_6.png");
		img_cell7 = new Texture("cell_7.png");
		img_cell8 = new Texture("cell_8.png");
		img_cell_closed = new Texture("closed_cell.png");
		img_cell_open_empty = new Texture("open_empty_cell.png");
		img_cell_bomb = new Texture("cell_bomb.png");
		img_cell_flag_bomb = new Texture("flag_bomb_cell.png");
		img_cell_flag_bomb_lock = new Texture("flag_bomb_cell_lock.png");
		img_cell_retry = new Texture("retry_cell.png");
		img_cell_retry_pressed = new Texture("retry_cell_pressed.png");
		
		img_label = new Texture("label_minesweeper.png");
		img_play = new Texture("menuitem_play.png");
		img_play_pressed = new Texture("menuitem_play_pressed.png");
		img_options = new Texture("menuitem_options.png");
		img_options_pressed = new Texture("menuitem_options_pressed.png");
		img_quit = new Texture("menuitem_quit.png");
		img_quit_pressed = new Texture("menuitem_quit_pressed.png");
		img_cell_back = new Texture("cell_back.png");
		img_beginner = new Texture("menuitem_beginner.png");
		img_amateur = new Texture("menuitem_amateur.png");
		img_pro = new Texture("menuitem_pro.png");
		img_extended = new Texture("menuitem_extended.png");
		
		img_label_extended_mode = new Texture("label_extended_mode.png");
		img_label_width_of_field = new Texture("label_width_of_field.png");
		img_label_height_of_field = new Texture("label_height_of_field.png");
		img_label_count_of_mines = new Texture("label_count_of_mines.png");
		img_button_up = new Texture("up_cell.png");
		img_button_up_pressed = new Texture("up_cell_pressed.png");
		img_button_down = new Texture("down_cell.png");
		img_button_down_pressed = new Texture("down_cell_pressed.png");
		img_cell_next = new Texture("cell_next.png");

		img_smile = new Texture("smile.png");
		img_fear = new Texture("fear.png");
		img_loss = new Texture("loss.png");
		img_victory = new Texture("victory.png");

			
		font=new BitmapFont();
		// Draws the numbers on the custom-size screen and the mine counter.
		boardNumImg=new BoardNumImg();
			
		// Input uses screen coordinates with y growing downward, while batch.draw uses y growing
		// upward. Each hit test therefore mirrors the drawn rectangle: a button drawn with its
		// bottom at gameHeight - yBegin and height sizeKey is hit for yBegin - sizeKey <= y <=
		// yBegin.
		Gdx.input.setInputProcessor(new InputProcessor() {
			
			@Override
			public boolean touchUp(int x, int y, int pointer, int button) {
				// Lifting any finger clears every pressed state at once, so buttons redraw
				// unpressed. It also stops the per-frame actions in render that run while a start
				// flag stays 1.
				flagRetryPressed = 0; //отпускание кнопки "retry"
				flagMenuPlay = 0;
				flagMenuOptions = 0;
				flagMenuQuit = 0;
				flagPlayBeginner = 0;
				flagPlayAmateur = 0;
				flagPlayPro = 0;
				
				flagDownWidthPressed = 0; // отпускание кнопки "уменьшить количество ячеек по ширине"
				flagUpWidthPressed = 0; // отпускание кнопки "увеличить количество ячеек по ширине"
				flagDownHeightPressed = 0; // отпускание кнопки "уменьшить количество ячеек по высоте"
				flagUpHeightPressed = 0; // отпускание кнопки "увеличить количество ячеек по высоте"
				flagDownCountMinesPressed = 0; // отпускание кнопки "уменьшить количество бомб"
				flagUpCountMinesPressed = 0; // отпускание кнопки "увеличить количество бомб"
				
				flagPlayExtendedNext = 0;
				
				flagPressedOnField = 0;
				
				// Returning false leaves the event unconsumed.
				return false;
			}
			
			@Override
			public boolean touchDragged(int x, int y, int pointer) {
				return false;
			}
			
			// The screen checks run one after another rather than as else-if. Screen changes made
			// through flags take effect only in render, so one tap is matched against the screen
			// shown when it happened, except where the code resets x and y itself.
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				
				
				//нажатие кнопок главного меню
				if(flagMenu == 1){
					//сброс параметров игры и ячеек
					setParametersNewGame();
					
					//нажатие на значок "play"
					if(    x >= (gameWidth - gameWidth/2)/2
						&& x <= (gameWidth - gameWidth/2)/2 + gameWidth/2
						&& y <   gameHeight/2 - part3/2 + part3
					    && y >   gameHeight/2 - part3/2 - part3 + part3	){
						
						// Play is drawn with its bottom at h/2 - part3/2 and height part3;
						// mirrored, with h = 700 a tap counts for y strictly between about 303 and
						// 397.
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						// render turns this into flagMenu = 2 and drawMainMenu shows the pressed
						// image until touchUp.
						flagMenuPlay = 1;
						System.out.println("play");
					}	
					
					//нажатие на значок "quit"
					if(    x >= (gameWidth - gameWidth/2)/2
						&& x <= (gameWidth - gameWidth/2)/2 + gameWidth/2
						&& y < gameHeight/2 + part3*2
					    && y >  gameHeight/2 + part3*2 - part3	){
						
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						// render calls Gdx.app.exit while this is 1.
						flagMenuQuit = 1;
						
						System.out.println("quit");
					}
				}
				
				//нажатие кнопок выбора уровня трудности игры
				if(flagMenu == 2){
					//нажатие на значок "beginner"
					if(    x >= (gameWidth - gameWidth/2)/2
						&& x <= (gameWidth - gameWidth/2)/2 + gameWidth/2
						&& y <   gameHeight/2
					    && y >   gameHeight/2 - part4	){
						
						// Beginner is drawn with its bottom at h/2 and height part4, so it is hit
						// for y between h/2 - part4 and h/2; with h = 700 that is 280 to 350.
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						// render starts a 10x10 game with 10 mines while this stays 1.
						flagPlayBeginner = 1;
					}
					//нажатие на значок "amateur"
					if(    x >= (gameWidth - gameWidth/2)/2
						&& x <= (gameWidth - gameWidth/2)/2 + gameWidth/2
						&& y <   gameHeight/2 + part4*1 + part4/10
					    && y >   gameHeight/2 + part4*1 + part4/10 - part4	){
						
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						flagPlayAmateur = 1;
					}
					
					//нажатие на значок "pro"
					if(    x >= (gameWidth - gameWidth/2)/2
						&& x <= (gameWidth - gameWidth/2)/2 + gameWidth/2
						&& y <   gameHeight/2 + part4*2 + part4/10*2
					    && y >   gameHeight/2 + part4*2 + part4/10*2 - part4	){
						
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						flagPlayPro = 1;
					}
					//нажатие на значок "extended"
					if(    x >= (gameWidth - gameWidth/2)/2
						&& x <= (gameWidth - gameWidth/2)/2 + gameWidth/2
						&& y <   gameHeight/2 + part4*3 + part4/10*3
					    && y >   gameHeight/2 + part4*3 + part4/10*3 - part4	){
						
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						// The amateur, pro and extended rows sit part4 plus a tenth of part4
						// apart; with h = 700 the extended row is hit for y between 511 and 581.
						flagPlayExtended = 1;
						// Moving the tap to 0,0 keeps it from also matching "back" below or the
						// custom-size buttons, whose block becomes active in this same call.
						x = 0; 
						y = 0;
						
						// Any value other than 2 stops the difficulty branch from handling later
						// taps, and render's menu test fails too.
						flagMenu = 22;
						
						//присвоение значений по умолчанию
						if(flagPlayExtendedMenu == 0){
							// Defaults are loaded only on the first entry since the last "back",
							// so returning from a game keeps the previous custom values.
							countCellsWidthTemp = 10; 
							countCellsHeightTemp = 10;
							countBombsTemp = 10;
							
							flagPlayExtendedMenu = 1;
						}
					}
					
					//нажатие на значок "back"
					if(  x >= xBegin/10
					&& x <= xBegin/10 + sizeKey
					&& y <= yBegin
					&& y >= yBegin - sizeKey){	
					
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						// Leaving the difficulty screen also drops the custom-size state so the
						// next visit reloads the defaults.
						flagMenu = 1;
						flagPlayExtendedMenu = 0;
						flagPlayExtended = 0;
					}
				}
				
				// Loop indices shared by the game-screen branches below.
				int i,j;
				
				// Custom-size screen: "back", "next" and three pairs of down/up buttons that edit
				// the temporary values only.
				if(flagPlayExtended == 1 && flagPlayExtendedMenu == 1){
					//нажатие на значок "back"
					if(  x >= xBegin/10
					   && x <= xBegin/10 + sizeKey
					   && y <= yBegin
					   && y >= yBegin - sizeKey){
						
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						// Returns to the main menu and clears the custom state, like "back" on the
						// difficulty screen.
						flagMenu = 1;
						flagPlayExtended = 0;
						System.out.println("Back... ");
						flagPlayExtendedMenu = 0;
					}
					
					//нажатие на значок "next"
					if(  x >= gameWidth - sizeKey - xBegin/10
					   && x <= gameWidth - sizeKey - xBegin/10 + sizeKey 
					   && y <= yBegin
					   && y >= yBegin - sizeKey){	
					
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						System.out.println("Next play");
						// render copies the temporary values into the real counts and starts the
						// game while this is 1; touchUp clears it.
						flagPlayExtendedNext = 1;
						flagPlayExtended = 0;
					}
					
					//----------нажатие на кнопки регулирования количества ячеек по ширине
					//---кнопка "down"
					if(    x >= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2
					    && x <= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2+ xDrawExtModeItems/2 
					    && y <= gameHeight/2 + part4*1 + part4/10
					    && y >= gameHeight/2 + part4*1 + part4/10 - xDrawExtModeItems/2	){
						
						if(flagSound == 1){
							soundClickChoose.play(volumeClickButton);
						}
						
						// Width row example with width 800: xDrawExtModeItems is 100, so "down"
						// spans x 525..575 and "up" 650..700, and both are hit for y within
						// xDrawExtModeItems/2 above the row's lower edge.
						flagDownWidthPressed = 1;
						
						System.out.println("DOWN Width pressed");	
						// 5 is the smallest width this button allows.
						if(countCellsWidthTemp > 5){
							countCellsWidthTemp--;
						}
						//изменение количества бомб по умолчанию
						if((countCellsWidthTemp*countCellsHeightTemp <= countBombsTemp)){
							// Keeps at least one safe cell: at width 6, height 5 and 29 mines,
							// pressing down gives 5*5 = 25 <= 29, so the mines drop to 24.
							countBombsTemp = countCellsWidthTemp*countCellsHeightTemp - 1;
						}
					}
					//---кнопка "up"
					if(    x >= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2
					    && x <= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2 + xDrawExtModeItems/2
					    && y <= gameHeight/2 + part4*1 + part4/10
					    && y >= gameHeight/2 + part4*1 + part4/10 - xDrawExtModeItems/2 ){
						
						if(flagSound == 1){
							soundClickChoose.play(volumeClickButton);
						}
						
						flagUpWidthPressed = 1;
						
						System.out.println("UP Width pressed");
						// 99 is the largest width. Growing the board cannot break the mine limit,
						// so mines are not adjusted.
						if(countCellsWidthTemp < 99){
							countCellsWidthTemp++;
						}
					}
					
					//----------нажатие на кнопки регулирования количества ячеек по высоте
					//---кнопка "down"
					if(    x >= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2
					    && x <= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2+ xDrawExtModeItems/2 
					    && y <= gameHeight/2 + part4*2 + part4/10*2
					    && y >= gameHeight/2 + part4*2 + part4/10*2 - xDrawExtModeItems/2	){
						
						if(flagSound == 1){
							soundClickChoose.play(volumeClickButton);
						}
						
						flagDownHeightPressed = 1;
						
						System.out.println("DOWN Height pressed");	
						// Same lower bound and mine clamp as for the width.
						if(countCellsHeightTemp > 5){
							countCellsHeightTemp--;
						}
						//изменение количества бомб по умолчанию
						if((countCellsWidthTemp*countCellsHeightTemp <= countBombsTemp)){
							// Example: at 5 by 6 with 29 mines, pressing down gives 25 cells, so
							// the mines become 24.
							countBombsTemp = countCellsWidthTemp*countCellsHeightTemp - 1;
						}
					}
					//---кнопка "up"
					if(    x >= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2
					    && x <= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2 + xDrawExtModeItems/2
					    && y <= gameHeight/2 + part4*2 + part4/10*2
					    && y >= gameHeight/2 + part4*2 + part4/10*2 - xDrawExtModeItems/2 ){
						
						if(flagSound == 1){
							soundClickChoose.play(volumeClickButton);
						}
						
						flagUpHeightPressed = 1;
						
						System.out.println("UP Height pressed");
						if(countCellsHeightTemp < 99){
							countCellsHeightTemp++;
						}
					}
										
					//----------нажатие на кнопки регулирования количества бомб
					//---кнопка "down"
					if(    x >= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2
					    && x <= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2+ xDrawExtModeItems/2 
					    && y <= gameHeight/2 + part4*3 + part4/10*3
					    && y >= gameHeight/2 + part4*3 + part4/10*3 - xDrawExtModeItems/2	){
						
						if(flagSound == 1){
							soundClickChoose.play(volumeClickButton);
						}
						
						flagDownCountMinesPressed = 1;				
						
						// 2 is the smallest mine count this button allows.
						if(countBombsTemp > 2){
							countBombsTemp--;
						}
						System.out.println("flagPlayExtended = "+flagPlayExtended);
						System.out.println("DOWN Count of mines pressed countBombsTemp = "+countBombsTemp);	
					}
					//---кнопка "up"
					if(    x >= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2
					    && x <= xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2 + xDrawExtModeItems/2
					    && y <= gameHeight/2 + part4*3 + part4/10*3
					    && y >= gameHeight/2 + part4*3 + part4/10*3 - xDrawExtModeItems/2 ){
						
						if(flagSound == 1){
							soundClickChoose.play(volumeClickButton);
						}
						
						flagUpCountMinesPressed = 1;
						
						// The upper bound is one less than the cell count, which keeps
						// generationBombs able to find a free cell.
						if(countBombsTemp < countCellsWidthTemp*countCellsHeightTemp - 1){
							countBombsTemp++;
						}
						System.out.println("UP Count of mines pressed countBombsTemp = "+countBombsTemp);
					}
					
				}
				
				// Board screen: open a cell, retry, toggle flag mode, place or remove flags, or go
				// back.
				if(flagMenu == 3){
					//открытие ячейки
					if(flagMarkWithFlagPressed == 0 && flagGameOver == 0  &&  flagGameWin == 0){
						// Cell j spans x from xBegin + j*sizeCell + j, the extra j being a
						// one-pixel gap per column; rows work the same from yBegin. Strict
						// comparisons make taps on the gaps hit nothing.
						for(i = 0; i < countCellsVertical;i++){
							for(j = 0; j < countCellsHorizontal;j++){
								if(   x > xBegin+j*sizeCell + j  
								   && x < xBegin+(j+1)*sizeCell +j
								   && y > i*sizeCell+ i + yBegin 
								   && y < (i+1)*sizeCell+ i  + yBegin
								   ){
									
									System.out.println("masOpen["+i+"]["+j+"] = "+masOpen[i][j]);
									
									// The click sounds only if the cell was still closed.
									if(masOpen[i][j] == 1){
										if(flagSound == 1){
											soundClickButton.play(volumeClickButton);
										}
									}	
									//нажатие на ячейку
									if(masOpen[i][j] != 2){
										// Flagged cells stay flagged; drawField later shows what
										// was opened and spreads empty areas.
										masOpen[i][j] = 0;
									}
									
									flagPressedOnField = 1;
								}
							}
						}						
					}
					
					//нажатие на значок "retry"
					if(    x >= xBegin + 1
			    		&& x <= xBegin + 1 + sizeKey
			    		&& y <= yBegin
			    		&& y >= yBegin - sizeKey	){	
						
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						// Retry rebuilds the board at the same size with new mines and also leaves
						// flag mode.
						flagRetryPressed = 1;
						flagGameOver = 0;
						flagGameWin = 0;
						//сброс игры по нажатию "retry"
						for(i = 0; i < countCellsVertical;i++){
							for(j = 0; j < countCellsHorizontal;j++){
								// All cells are closed again before the mines are regenerated, so
								// no old open state carries over.
								masOpen[i][j] = 1;
							}
						}		
						// generationBombs must run before markCells, which counts the new mines.
						generationBombs();
						markCells();
						flagMarkWithFlagPressed = 0;
					}
					
					//нажатие на значок "mark bomb with flag"
					if(    flagGameWin == 0
					    && flagGameOver == 0
					    && x >= xBegin + sizeCell*countCellsHorizontal + countCellsHorizontal - sizeKey
						&& x <= xBegin + sizeCell*countCellsHorizontal + countCellsHorizontal - sizeKey + sizeKey
						&& y <= yBegin
			    		&& y >= yBegin - sizeKey){
						
						// The flag button is right-aligned to the grid's right edge, including the
						// one-pixel column gaps. It lies in the top bar with y <= yBegin, while
						// cells need y > yBegin, so this tap cannot also flag a cell in the loop
						// below.
						if(flagSound == 1){
							soundClickButton.play(volumeClickButton);
						}
						
						System.out.println("mark bomb with flag");
						// Each press alternates between opening and flagging.
						if(flagMarkWithFlagPressed == 0 ){
							flagMarkWithFlagPressed = 1;
						}else{
							flagMarkWithFlagPressed = 0;
						}	
					}
					//установка/снятие флажка
					if(  flagMarkWithFlagPressed == 1
					   &&flagGameOver == 0
					   && flagGameWin == 0	){
						// Flag mode: a tap on a closed cell places a flag if any remain in the
						// budget, and a tap on a flagged cell removes it. Open cells are left
						// alone.
						for(i = 0; i < countCellsVertical;i++){
							for(j = 0; j < countCellsHorizontal;j++){
								if(    x > xBegin+j*sizeCell + j  
								    && x < xBegin+(j+1)*sizeCell +j
								    && y > i*sizeCell+ i + yBegin 
								    && y < (i+1)*sizeCell+ i  + yBegin	){						
									if(flagSound == 1){
										soundClickButton.play(volumeClickButton);
									}
								
									// With 10 mines and 10 flags already placed, the budget is 0,
									// so a further closed cell is not flagged.
									if(masOpen[i][j] == 1 && countBombsBuffer > 0){
										//ставим флажок
										masOpen[i][j] = 2;								
										countBombsBuffer--;								
									}else{
										//снимаем флажок
										if(masOpen[i][j] == 2){
											masOpen[i][j] = 1;
											countBombsBuffer++;								
										}
									}								
								}
							}
						}
						// Recounting from the board keeps the budget equal to countBombs minus the
						// flags actually placed, whatever the branches above did.
						countBombsBuffer = countBombs - countFlags();
					}
					
					//нажатие на значок "back"
					if(  x >= xBegin/10
						   && x <= xBegin/10 + sizeKey
						   && y <= yBegin
						   && y >= yBegin - sizeKey){
							
							if(flagSound == 1){
								soundClickButton.play(volumeClickButton);
							}
							
							// Goes back to the main menu. The next tap there calls
							// setParametersNewGame, which discards this board.
							flagMenu = 1;
							flagPlayExtendedMenu = 0;
						}
				}
				// Returning false leaves the touch unconsumed.
				return false;
			}
			
			@Override
			public boolean scrolled(int amount) {
				return false;
			}
			
			@Override
			public boolean mouseMoved(int x, int y) {
				return false;
			}
			
			@Override
			public boolean keyUp(int keycode) {
				return false;
			}
			
			@Override
			public boolean keyTyped(char character) {
				return false;
			}
			
			@Override
			public boolean keyDown(int keycode) {
				return false;
			}
		});
	}

	@Override
	public void render () {
		// Each frame clears the screen, draws the current screen, then acts on the flags touchDown
		// left set, and draws the face last so it stays on top.
		Gdx.gl.glClearColor(0,0,0,0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
		
		//загрузка главного меню
		if(flagMenu == 1 || flagMenu == 2 && flagPlayExtended != 1){
			// && binds tighter than ||, so this runs on the main menu, or on the difficulty screen
			// while the custom-size screen is not open.
			batch.begin();
			drawMainMenu();		
			batch.end();
		}
				
		//загрузка поля
		if(flagMenu == 3){
			batch.begin();
			
			// drawField runs first because it can set flagGameOver, which the label below reads in
			// the same frame.
			drawField();
			drawKeys();
			
			// The loss label is skipped if a win was recorded.
			if(flagGameOver == 1 && flagGameWin != 1){
				String stLabel = "G A M E   O V E R";
				font.setColor(Color.RED);
				font.setScale(4, 4);
				float xL = (gameWidth - font.getBounds(stLabel).width)/2;
				font.draw(batch, stLabel, xL, gameHeight/2+gameHeight/20);
			}
			
			// scanWin sets flagGameWin as a side effect; on a win, every mine is shown as a flag
			// under the label.
			if(scanWin()==1){
				markBombWithFlag();
				font.setColor(Color.RED);
				font.setScale(4, 4);
				String stLabel = "Y O U   W I N ! ! !";
				float xL = (gameWidth - font.getBounds(stLabel).width)/2;
				font.draw(batch, stLabel, xL, gameHeight/2+gameHeight/20);
			}	
			batch.end();
		}	
		//нажатия на меню выбора сложности
		if(flagMenuPlay == 1){
			// The switch happens here and not in touchDown, so the tap that pressed "play" is not
			// also tested against the difficulty buttons.
			flagMenu = 2;
		}
		//выход из игры
		if(flagMenuQuit == 1){
			Gdx.app.exit();
		}
		
		// While the button stays pressed, this runs every frame and rebuilds the board each time,
		// until touchUp clears the flag.
		if(flagPlayBeginner == 1 && flagPlayExtended != 1){
			flagMenu = 3;
			countCellsHorizontal = 10;
			countCellsVertical = 10;
			countBombs = 10;
			setParametersNewGame();
		}
		if(flagPlayAmateur == 1 && flagPlayExtended != 1){
			flagMenu = 3;
			// Amateur is 16 columns by 12 rows with 25 mines, and pro is 18 by 14 with 40.
			countCellsHorizontal = 16;
			countCellsVertical = 12;
			countBombs = 25;
			setParametersNewGame();
		}
		if(flagPlayPro == 1 && flagPlayExtended != 1){
			flagMenu = 3;
			countCellsHorizontal = 18;
			countCellsVertical = 14;
			countBombs = 40;
			setParametersNewGame();
		}
		//вывод экрана пользовательских установок
		if(flagPlayExtended == 1){
			batch.begin();
			drawExtendedOptions();
			batch.end();
		}
		
		// Moves the custom values into the live counts; like the presets, it repeats each frame
		// until touchUp clears the flag.
		if(flagPlayExtendedNext == 1){
			flagPlayExtended = 0;
			
			flagMenu = 3;
			
			countCellsHorizontal = countCellsWidthTemp;
	    	countCellsVertical = countCellsHeightTemp;
	    	countBombs = countBombsTemp;
	    	
	    	setParametersNewGame();
		}
		
		// Opens its own batch pass so the face is drawn after whatever screen was drawn above.
		batch.begin();
		drawSmile();
		batch.end();
	}
	
	/**
	 * Resets the win and loss state, recomputes the layout for the current counts and rebuilds
	 * both arrays and the mines. Callers must set countCellsHorizontal, countCellsVertical and
	 * countBombs first.
	 */
	public void setParametersNewGame(){
		flagGameOver = 0;
		flagGameWin = 0;
		
		// Cells are square, so sizeCell starts at the row height and then may shrink to fit the
		// width.
		yBegin=gameHeight/7;
		
		partY = (gameHeight-yBegin*2)/countCellsVertical;
		sizeCell = partY;
		sizeKey = yBegin - yBegin/4;
		xBegin = (gameWidth - sizeCell*countCellsHorizontal)/2;	
		
		// Wide boards shrink one pixel at a time until the side margin exceeds a tenth of the
		// width. With 800x700, 99 columns and 10 rows, sizeCell starts at 50 and stops at 6,
		// giving xBegin = (800 - 594) / 2 = 103.
		if(xBegin < gameWidth/10){
			do{
				sizeCell = sizeCell -1;
				xBegin = (gameWidth - sizeCell*countCellsHorizontal)/2;	
			}	while(xBegin <=  gameWidth/10);
		}
		
		
		part3 = (gameHeight - gameHeight/2 - gameHeight/10)/3; // треть высоты
		
		// The flag budget restarts at the new mine count.
		countBombsBuffer = countBombs;
		
		//инициализация массива клеток
		mas = new char[countCellsVertical][countCellsHorizontal];
		// Arrays are sized [rows][columns] to match the [i][j] indexing used everywhere else.
		masOpen = new int[countCellsVertical][countCellsHorizontal];
		
		System.out.println("xBegin = "+xBegin);
		System.out.println("yBegin = "+yBegin);
		
		// Every cell starts closed before the mines are placed.
		for(int i = 0; i < countCellsVertical;i++){
			for(int j = 0; j < countCellsHorizontal;j++){
				masOpen[i][j] = 1;
			}
		}	
		//генерация бомб
		generationBombs();
		//маркировка клеточек	
		markCells();
	}
	
	/**
	 * Draws the title at three quarters of the height, then either the play and quit items or the
	 * difficulty items, depending on flagMenu.
	 */
	public void drawMainMenu(){
		batch.draw(img_label, (gameWidth-gameWidth/2)/2, gameHeight - (gameHeight/2 - gameHeight/4), gameWidth/2, gameWidth/2/4);
		if(flagMenu == 1){
			//нажатие на значок "play"
			if(flagMenuPlay == 1){
				// Pressed and normal images share one rectangle, so only the image changes while a
				// finger is down.
				batch.draw(img_play_pressed, (gameWidth-gameWidth/2)/2, gameHeight/2 - part3/2, gameWidth/2, part3);	
			}
			if(flagMenuPlay == 0){
				batch.draw(img_play, (gameWidth-gameWidth/2)/2, gameHeight/2 - part3/2, gameWidth/2, part3);
			}
			
			//нажатие на значок "quit"
			if(flagMenuQuit == 1){
				batch.draw(img_quit_pressed, (gameWidth-gameWidth/2)/2, gameHeight/2 - part3*2, gameWidth/2, part3);	
			}
			if(flagMenuQuit == 0){
				batch.draw(img_quit, (gameWidth-gameWidth/2)/2, gameHeight/2 - part3*2, gameWidth/2, part3);
			}
			
		}
		
		// The difficulty screen has no pressed images: an item is simply not drawn while its flag
		// is 1, so it disappears under the finger.
		if(flagMenu == 2){			
			//отрисовка значка "back"
			batch.draw(img_cell_back, xBegin/10, gameHeight - yBegin, sizeKey, sizeKey );	
			
			//отрисовыаем значки выбора уровня игры
			if(flagPlayBeginner == 0){
				//значок "beginner"
				batch.draw(img_beginner, (gameWidth-gameWidth/2)/2, gameHeight/2, gameWidth/2, part4);
			}
			if(flagPlayAmateur == 0){
				//значок "amateur"
				batch.draw(img_amateur, (gameWidth-gameWidth/2)/2, gameHeight/2 - part4*1 - part4/10, gameWidth/2, part4);
			}
			if(flagPlayPro == 0){
				//значок "pro"
				batch.draw(img_pro, (gameWidth-gameWidth/2)/2, gameHeight/2 - part4*2 - part4/10*2, gameWidth/2, part4);
			}
			if(flagPlayExtended ==0){
				//значок "extended"
				batch.draw(img_extended,(gameWidth-gameWidth/2)/2, gameHeight/2 - part4*3 -part4/10*3 - 1, gameWidth/2, part4);
			}
		}
			
	}
	/**
	 * Draws the custom-size screen: back and next in the top bar, a title, and three rows, each
	 * with a label, down/up buttons and the current value drawn by boardNumImg between the
	 * buttons.
	 */
	public void drawExtendedOptions(){
		//--отрисовка значка "back"
		batch.draw(img_cell_back, xBegin/10, gameHeight - yBegin, sizeKey, sizeKey );
		//--отрисовка значка "next"
		batch.draw(img_cell_next, gameWidth - sizeKey - xBegin/10, gameHeight - yBegin, sizeKey, sizeKey );		
		
		//--вывод панели "экстра режим"
		batch.draw(img_label_extended_mode, (gameWidth-gameWidth/2)/2, gameHeight/2 + gameHeight/6, gameWidth/2, part4);
		
		//---координаты для вывода количества по ширине, высоте и количества бомб
		float xWidthNum, xHeightNum, xBombNum; 
		float yWidthNum, yHeightNum, yBombNum;
		float xWidthNumWidth, xHeightNumWidth, xBombNumWidth;
		float heightNum;
		
		float xRightNum;
		
		// The digit box starts 2 pixels after the down button's right edge; with width 800 that is
		// 525 + 50 + 2 = 577.
		xWidthNum = xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2 + xDrawExtModeItems/2 + 2;
		xHeightNum = xWidthNum;
		xBombNum =  xWidthNum;
		
		// Each value sits 5 pixels above its row's lower edge, matching the 10 pixels taken off
		// heightNum below.
		yWidthNum = gameHeight/2 - part4*1 - part4/10 + 5;
		yHeightNum = gameHeight/2 - part4*2 - part4/10*2 + 5;
		yBombNum = gameHeight/2 - part4*3 - part4/10*3 - 1 + 5;
		
		xRightNum = xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2 ;
		
		
		// The box ends 2 pixels before the up button; with width 800, 650 - 577 - 2 = 71 pixels
		// wide.
		xWidthNumWidth = xRightNum - xWidthNum - 2;
		xHeightNumWidth = xRightNum - xHeightNum - 2;
		xBombNumWidth = xRightNum - xBombNum - 2;
		
		// Gives 5 pixels of margin above and below inside the square button height.
		heightNum = xDrawExtModeItems/2 - 10;
		
		//--отрисовка строки "ширина поля"		
		batch.draw(img_label_width_of_field, xDrawExtModeItems, gameHeight/2 - part4*1 - part4/10, gameWidth/2, part4);
		//----отрисовка кнопок по бокам
		//---кнопка "down"
		if(flagDownWidthPressed == 0 ){		
			// Pressed and normal images share one rectangle, which is the rectangle touchDown
			// tests.
			batch.draw(img_button_down, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2, gameHeight/2 - part4*1 - part4/10, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}
		if(flagDownWidthPressed == 1 ){		
			batch.draw(img_button_down_pressed, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2, gameHeight/2 - part4*1 - part4/10, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}
		//---кнопка "up"
		if(flagUpWidthPressed == 0 ){
			batch.draw(img_button_up, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2, gameHeight/2 - part4*1 - part4/10, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}
		
		if(flagUpWidthPressed == 1 ){
			batch.draw(img_button_up_pressed, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2, gameHeight/2 - part4*1 - part4/10, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}		
		
		
		font.setColor(Color.RED);
		font.setScale(3, 3);
		String stLabelCountCellWidth = String.valueOf(countCellsWidthTemp);
		float xDeltaStW = (xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2 + xDrawExtModeItems/2) - (xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2 + xDrawExtModeItems/2 );
		float xLabelWidth =  (xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2 + xDrawExtModeItems/2 )+ (xDeltaStW - font.getBounds(stLabelCountCellWidth).width)/10 ;
		float yLabelWidth =  gameHeight/2 - part4*1 - part4/10 + xDrawExtModeItems/2;
		
		// The value goes through String.valueOf and back through parseInt, so drawNumber receives
		// the same integer.
		boardNumImg.drawNumber(batch, Integer.parseInt(stLabelCountCellWidth), xWidthNum, yWidthNum, xWidthNumWidth, heightNum);		
	
		//-------------------
		//--отрисовка строки "высота поля"
		batch.draw(img_label_height_of_field, xDrawExtModeItems, gameHeight/2 - part4*2 - part4/10*2, gameWidth/2, part4);
		//---кнопка "down"
		if(flagDownHeightPressed == 0 ){		
			batch.draw(img_button_down, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2, gameHeight/2 - part4*2 - part4/10*2, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}
		if(flagDownHeightPressed == 1 ){		
			batch.draw(img_button_down_pressed, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2, gameHeight/2 - part4*2 - part4/10*2, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}
		//---кнопка "up"
		if(flagUpHeightPressed == 0 ){
			batch.draw(img_button_up, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2, gameHeight/2 - part4*2 - part4/10*2, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}
		
		if(flagUpHeightPressed == 1 ){
			batch.draw(img_button_up_pressed, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2, gameHeight/2 - part4*2 - part4/10*2, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}
		
		font.setColor(Color.RED);
		font.setScale(3, 3);
		String stLabelCountCellHeight = String.valueOf(countCellsHeightTemp);
		float xDeltaStH = (xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2 + xDrawExtModeItems/2) - (xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2 + xDrawExtModeItems/2 );
		float xLabelHeight =  (xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2 + xDrawExtModeItems/2 )+ (xDeltaStH - font.getBounds(stLabelCountCellWidth).width)/10 ;
		float yLabelHeight =  gameHeight/2 - part4*2 - part4/10*2 + xDrawExtModeItems/2;
		
		boardNumImg.drawNumber(batch, Integer.parseInt(stLabelCountCellHeight), xHeightNum, yHeightNum, xHeightNumWidth, heightNum);
		
		
		//--отрисовка строки "количество бомб"
		batch.draw(img_label_count_of_mines, xDrawExtModeItems, gameHeight/2 - part4*3 - part4/10*3 - 1, gameWidth/2, part4);
		//---кнопка "down"
		if(flagDownCountMinesPressed == 0 ){		
			batch.draw(img_button_down, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2, gameHeight/2 - part4*3 - part4/10*3 - 1, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}
		if(flagDownCountMinesPressed == 1 ){		
			batch.draw(img_button_down_pressed, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2, gameHeight/2 - part4*3 -part4/10*3 - 1, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}
		//---кнопка "up"
		if(flagUpCountMinesPressed == 0 ){
			batch.draw(img_button_up, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2, gameHeight/2 - part4*3 - part4/10*3 - 1, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}
		
		if(flagUpCountMinesPressed == 1 ){
			batch.draw(img_button_up_pressed, xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2, gameHeight/2 - part4*3 - part4/10*3 - 1, xDrawExtModeItems/2, xDrawExtModeItems/2 );
		}		

		font.setColor(Color.RED);
		font.setScale(3, 3);
		String stLabelCountBombs= String.valueOf(countBombsTemp);
		float xDeltaStC = (xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems*3/2 + xDrawExtModeItems/2) - (xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2 + xDrawExtModeItems/2 );
		float xLabelBombs =  (xDrawExtModeItems + gameWidth/2 + xDrawExtModeItems/2/2 + xDrawExtModeItems/2 )+ (xDeltaStC - font.getBounds(stLabelCountCellWidth).width)/10 ;
		float yLabelBombs=  gameHeight/2 - part4*3 - part4/10*3 + xDrawExtModeItems/2;
		
		boardNumImg.drawNumber(batch, Integer.parseInt(stLabelCountBombs), xBombNum, yBombNum, xBombNumWidth, heightNum);
	}
	
	/**
	 * Draws the top bar of the board screen: retry on the left edge of the grid, the flag toggle
	 * on its right edge and back near the screen edge, at the same spots touchDown tests.
	 */
	public void drawKeys(){
		//отрисовка значка "retry"
		if(flagRetryPressed == 0 ){		
			// Retry shows its pressed image only until touchUp.
			batch.draw(img_cell_retry, xBegin + 1, gameHeight - yBegin, sizeKey, sizeKey );
		}
		if(flagRetryPressed == 1 ){		
			batch.draw(img_cell_retry_pressed, xBegin + 1, gameHeight - yBegin, sizeKey, sizeKey );
		}
		//отрисовка значка "mark bomb with flag"
		if(flagMarkWithFlagPressed == 1){
			// The flag toggle shows the plain flag in flag mode and the locked flag otherwise.
			batch.draw(img_cell_flag_bomb, xBegin + sizeCell*countCellsHorizontal + countCellsHorizontal - sizeKey - 1, gameHeight - yBegin, sizeKey, sizeKey );
		}
		if(flagMarkWithFlagPressed == 0){
			batch.draw(img_cell_flag_bomb_lock, xBegin + sizeCell*countCellsHorizontal + countCellsHorizontal - sizeKey - 1, gameHeight - yBegin, sizeKey, sizeKey );
		}
		//отрисовка значка "back"
		batch.draw(img_cell_back, xBegin/10, gameHeight - yBegin, sizeKey, sizeKey );	
	}
	
	/**
	 * Draws the face centred in the top bar, only on the board screen.
	 */
	public void drawSmile(){
		
		// Centres a sizeKey-wide face; with width 1000 and sizeKey 75, xB is 463.5.
		float xB = gameWidth/2 - sizeKey/2 + 1;
		
		if(flagMenu == 3){
			// The images are layered in this order, so the last true state shows: victory over
			// loss over fear over the plain smile.
			batch.draw(img_smile, xB, gameHeight - yBegin, sizeKey, sizeKey);
			
			if(flagPressedOnField == 1){
				batch.draw(img_fear, xB, gameHeight - yBegin, sizeKey, sizeKey);
			}
			
			if(flagGameOver == 1){
				batch.draw(img_loss, xB, gameHeight - yBegin, sizeKey, sizeKey);
			}
			if(flagGameWin == 1){
				batch.draw(img_victory, xB, gameHeight - yBegin, sizeKey, sizeKey);
			}
		}
	}
	
	//вывод поля
	public void drawField(){
		
		//--вывод количества бомб
		batch.draw(img_cell_bomb, xBegin/10, gameHeight - yBegin - sizeKey*2, sizeKey, sizeKey );
		// Draws the mine counter under a mine icon at the left, then every cell according to its
		// masOpen state, and opens neighbours of empty cells as it goes.
		font.setColor(Color.WHITE);
		font.setScale(2, 2);
		String stCountBombs= String.valueOf(countBombs - countFlags());
		float xCountBombs = xBegin/10 + (sizeKey - font.getBounds(stCountBombs).width)/2;
		// The counter shows countBombs minus the flags; with 10 mines and 3 flags it draws 7.
		boardNumImg.drawNumber(batch, Integer.parseInt(stCountBombs), xBegin/10, gameHeight - yBegin - sizeKey*3, sizeKey, sizeKey*0.7f);
		
		//рисуем клетки
		for(int i = 0; i < countCellsVertical;i++){
			for(int j = 0; j < countCellsHorizontal;j++){
				//рисуем клетки
				if(masOpen[i][j] == 1){					
					// Converts the row to upward drawing coordinates: row 0 sits just below the
					// top margin, and each row is sizeCell plus one pixel lower than the one
					// before.
					batch.draw(img_cell_closed, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
				}else{
					if(masOpen[i][j]==2){//установлен флаг
						batch.draw(img_cell_flag_bomb, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
					}else{
						if(masOpen[i][j] == 0){

							//open_empty_cell.png
							if(mas[i][j] == '0'){
								
								// An open empty cell opens all its neighbours, flagged ones
								// included. Cells to the right and below are reached later in this
								// same loop, while those above or to the left open on the next
								// frame, so a large empty area spreads over several frames.
								batch.draw(img_cell_open_empty , xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
								//открываем все значения вокруг клетки
								if(j>0)masOpen[i][j-1] = 0;
								if(j < countCellsHorizontal-1)masOpen[i][j+1] = 0;
								if(i>0)masOpen[i-1][j] = 0;
								if(i < countCellsVertical-1)masOpen[i+1][j] = 0;
								if(i>0 && j>0)masOpen[i-1][j-1] = 0;
								if(i>0 && j < countCellsHorizontal-1)masOpen[i-1][j+1] = 0;	
								if(i < countCellsVertical-1 && j>0)masOpen[i+1][j-1] = 0;
								if(i < countCellsVertical-1 && j < countCellsHorizontal-1)masOpen[i+1][j+1] = 0;	
							}						
							
							//рисуем ячейку с цифрой 1
							if(mas[i][j] == '1'){
								// Digit cells only show their image; they do not open anything
								// around them.
								batch.draw(img_cell1, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
							}
							//рисуем ячейку с цифрой 2
							if(mas[i][j] == '2'){
								batch.draw(img_cell2, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
							}
							//рисуем ячейку с цифрой 3
							if(mas[i][j] == '3'){
								batch.draw(img_cell3, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
							}
							//рисуем ячейку с цифрой 4
							if(mas[i][j] == '4'){
								batch.draw(img_cell4, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
							}				
							//рисуем ячейку с цифрой 5
							if(mas[i][j] == '5'){
								batch.draw(img_cell5, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
							}					
							//рисуем ячейку с цифрой 6
							if(mas[i][j] == '6'){
								batch.draw(img_cell6, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
							}
							//рисуем ячейку с цифрой 7
							if(mas[i][j] == '7'){
								batch.draw(img_cell7, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
							}
							//рисуем ячейку с цифрой 8
							if(mas[i][j] == '8'){
								batch.draw(img_cell8, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
							}
							//cell_bomb.png
							if(mas[i][j] == 'b'){
								// Drawing an open mine is what ends the game, so a loss is noticed
								// on the frame after the tap.
								batch.draw(img_cell_bomb, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
								//если попал на бомбу
								//--флаг конца игры
								flagGameOver = 1;
								
								//--открываем все бомбы на поле
								for(int i1 = 0; i1 < countCellsVertical;i1++){
									for(int j1 = 0; j1 < countCellsHorizontal;j1++){
										if(mas[i1][j1] == 'b'){
											// Every mine is opened so the full layout is shown;
											// the next frame draws them all as mines.
											masOpen[i1][j1] = 0;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	//генерация ячеек с бомбами
	public void generationBombs(){
		//заполнение поля цифрой "0"
			
		for(int i = 0; i < countCellsVertical;i++){
			// Clears the board to '0' first, so earlier mines do not carry over.
			for(int j = 0; j < countCellsHorizontal;j++){
				mas[i][j] = '0';
			}
		}	
		
		//генереция бомб
		
		rand = new Random();
		// Draws random cells until countBombs distinct cells hold a mine; the loop can only finish
		// when countBombs is at most the number of cells.
		for(int i = 0; i < countBombs;i++){
			
			randI = rand.nextInt(countCellsVertical);
			randJ = rand.nextInt(countCellsHorizontal);
			
			if(mas[randI][randJ] != 'b'){		
				mas[randI][randJ] = 'b';
			}else{
				// On a duplicate the counter is stepped back, so that draw does not count and
				// another is made.
				i--;
			}
		}
	}
	
	//нахождение количества бомб вокруг ячейки
	public void markCells(){
		// For each non-mine cell, counts mines among the up to eight neighbours, skipping those
		// off the board; corner cell 0,0 checks only three.
		for(int i = 0; i < countCellsVertical;i++){
			for(int j = 0; j < countCellsHorizontal;j++){
				// Reset per cell so counts do not add up across cells.
				countBombsArround = 0;
				// Mine cells keep 'b' and are not overwritten by a count.
				if(mas[i][j]!='b'){			
					//проверка боковых ячеек
					//1.проверка левой ячейки
					if(j>0)
						if(mas[i][j-1] == 'b'){
							countBombsArround++;
						}
					//2.проверка правой ячейки
					if(j < countCellsHorizontal-1)
						if(mas[i][j+1] == 'b'){
							countBombsArround++;
						}
					//3.проверка верхней ячейки
					if(i>0)
						if(mas[i-1][j] == 'b'){
							countBombsArround++;
						}
					//4.проверка нижней ячейки
					if(i < countCellsVertical-1)
						if(mas[i+1][j] == 'b'){
							countBombsArround++;
						}
					//проверка диагональных ячеек
					//5.
					if(i>0 && j>0 )
						if(mas[i-1][j-1] == 'b'){
							countBombsArround++;
						}
					//6.
					if(i>0 && j < countCellsHorizontal-1 )
						if(mas[i-1][j+1] == 'b'){
							countBombsArround++;
						}
					//7.
					if(i < countCellsVertical-1  && j>0 )
						if(mas[i+1][j-1] == 'b'){
							countBombsArround++;
						}
					//8.
					if(i < countCellsVertical-1 && j < countCellsHorizontal-1 )
						if(mas[i+1][j+1] == 'b'){
							countBombsArround++;
						}
					// A count is at most 8, so its first character is the whole digit, '0' to '8'.
					mas[i][j] = String.valueOf(countBombsArround).charAt(0) ;
				}
			}
			
		}
	}
	
	/**
	 * Counts mine cells on the board; after generationBombs this equals countBombs, because
	 * duplicates are retried.
	 */
	public int countFactBombs(){
		int countFactBombs = 0;
		for(int i = 0; i < countCellsVertical;i++){
			for(int j = 0; j < countCellsHorizontal;j++){
				if(mas[i][j] == 'b'){
					countFactBombs++;
				}
			}
		}
		return countFactBombs;
	}
	
	/**
	 * Returns 1 and sets flagGameWin when no mine has a still-closed safe neighbour, and 0
	 * otherwise. Cells not next to any mine are not checked here.
	 */
	public int scanWin(){
		int result = 1;
		// Counts closed safe neighbours of mines; a safe cell beside two mines is counted twice,
		// which does not change the zero test.
		int countNoOpenCells = 0;
		
		for(int i = 0; i < countCellsVertical;i++){
			for(int j = 0; j < countCellsHorizontal;j++){
				// Only neighbours still closed (state 1) and not mines count; flagged neighbours
				// are not counted.
				if(mas[i][j] == 'b'){
					//проверка боковых ячеек
					//1.проверка левой ячейки
					if(j>0)
						if(masOpen[i][j-1] == 1 && mas[i][j-1] != 'b'){
							countNoOpenCells++;
						}
					//2.проверка правой ячейки
					if(j < countCellsHorizontal-1)
						if(masOpen[i][j+1] == 1 && mas[i][j+1] != 'b'){
							countNoOpenCells++;
						}
					//3.проверка верхней ячейки
					if(i>0)
						if(masOpen[i-1][j] == 1  && mas[i-1][j] != 'b'){
							countNoOpenCells++;
						}
					//4.проверка нижней ячейки
					if(i < countCellsVertical-1)
						if(masOpen[i+1][j] == 1 && mas[i+1][j] != 'b'){
							countNoOpenCells++;
						}
					//5.
					if(i>0 && j>0 )
						if(masOpen[i-1][j-1] == 1 && mas[i-1][j-1] != 'b'){
							countNoOpenCells++;
						}
					//6.
					if(i>0 && j < countCellsHorizontal-1 )
						if(masOpen[i-1][j+1] == 1 && mas[i-1][j+1] != 'b'){
							countNoOpenCells++;
						}
					//7.
					if(i < countCellsVertical-1  && j>0 ){
						if(masOpen[i+1][j-1] == 1 && mas[i+1][j-1] != 'b'){	
							countNoOpenCells++;
						}
					}
					//8.
					if(i < countCellsVertical-1 && j < countCellsHorizontal-1 )
						if(masOpen[i+1][j+1] == 1 && mas[i+1][j+1] != 'b'){
							countNoOpenCells++;
						}
				}
			}
			
		}
		// Any open safe neighbour left blocks the win. A win also clears flagGameOver, so the win
		// face and label take over.
		if(countNoOpenCells == 0){
			flagGameOver = 0;
			flagGameWin = 1;
		}else{
			flagGameWin = 0;
			result = 0;
		}
		return result;
	}

	/**
	 * Draws a flag over every mine in the current batch and records the flags in masOpen. render
	 * calls it every frame while a win holds.
	 */
	public void markBombWithFlag(){
		for(int i = 0; i < countCellsVertical;i++){
			for(int j = 0; j < countCellsHorizontal;j++){
				if(mas[i][j] == 'b'){
					batch.draw(img_cell_flag_bomb, xBegin+j*sizeCell + j, gameHeight - sizeCell - i*sizeCell - i - yBegin, sizeCell, sizeCell );
					// Setting state 2 also makes countFlags include these cells, so the counter
					// reflects them.
					masOpen[i][j] = 2;
				}
			}
		}	
	}
	
	/**
	 * Counts cells in state 2; drawField and the flag-placement branch both derive the
	 * remaining-mines figure from it.
	 */
	public int countFlags(){
		int count = 0;
		for(int i = 0; i < countCellsVertical;i++){
			for(int j = 0; j < countCellsHorizontal;j++){
				if(masOpen[i][j] == 2){
					count++;
				}
			}
		}	
		return count;
	}
		
	
	/**
	 * Releases the native resources created in create: both sounds, every texture, the batch, the
	 * font and the number renderer.
	 */
	@Override
	public void dispose () {
		soundClickButton.dispose();
		soundClickChoose.dispose();
		// The array lists every Texture field, so adding a texture in create also needs an entry
		// here.
		for (Texture texture : new Texture[]{img, img_cell1, img_cell2, img_cell3, img_cell4, img_cell5, img_cell6,
				img_cell7, img_cell8, img_cell_closed, img_cell_open_empty, img_cell_bomb, img_cell_flag_bomb,
				img_cell_flag_bomb_lock, img_cell_retry, img_cell_retry_pressed, img_label, img_play, img_play_pressed,
				img_options, img_options_pressed, img_quit, img_quit_pressed, img_cell_back, img_beginner, img_amateur,
				img_pro, img_extended, img_label_extended_mode, img_label_width_of_field, img_label_height_of_field,
				img_label_count_of_mines, img_button_up, img_button_up_pressed, img_button_down,
				img_button_down_pressed, img_cell_next, img_smile, img_fear, img_loss, img_victory}){
			texture.dispose();
		}
		batch.dispose();
		font.dispose();
		// boardNumImg is released last, after the batch it drew into.
		boardNumImg.dispose();
	}
}
